/*
 * Supplies FailureProvider: get() takes a RemoteAppConfigRepository from the held provider, and
 * the static provide forwards it to the module's bindFirebaseConfigManager, returning the module's
 * result.
 */
package app.di;

import app.config.RemoteAppConfigRepository;
import app.domain.failure.FailureProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideFailureProviderFactory implements Factory<FailureProvider> {
  private final AppModule module;

  private final Provider<RemoteAppConfigRepository> providerProvider;

  public ProvideFailureProviderFactory(AppModule module,
      Provider<RemoteAppConfigRepository> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FailureProvider get() {
    // Asks the provider again on each call and delegates to provide.
    return provide(module, providerProvider.get());
  }

  public static ProvideFailureProviderFactory create(AppModule module,
      Provider<RemoteAppConfigRepository> providerProvider) {
    // Plain constructor wrapper with no argument checks.
    return new ProvideFailureProviderFactory(module, providerProvider);
  }

  public static FailureProvider provide(AppModule instance, RemoteAppConfigRepository impl) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindFirebaseConfigManager(impl));
  }
}
