/*
 * Supplies SchedulerProvider: get() pulls a DefaultSchedulerProvider from the held provider, and
 * the static provide passes it to the module's bindSchedulersProvider, returning the module's
 * result.
 */
package app.di;

import app.schedulers.DefaultSchedulerProvider;
import app.schedulers.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final AppModule module;

  /**
   * Yields the concrete DefaultSchedulerProvider for the module to bind.
   */
  private final Provider<DefaultSchedulerProvider> providerProvider;

  public ProvideSchedulerProviderFactory(AppModule module,
      Provider<DefaultSchedulerProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SchedulerProvider get() {
    // Reads the provider on every call.
    return provide(module, providerProvider.get());
  }

  public static ProvideSchedulerProviderFactory create(AppModule module,
      Provider<DefaultSchedulerProvider> providerProvider) {
    // Wraps the arguments without checks.
    return new ProvideSchedulerProviderFactory(module, providerProvider);
  }

  public static SchedulerProvider provide(AppModule instance, DefaultSchedulerProvider impl) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindSchedulersProvider(impl));
  }
}
