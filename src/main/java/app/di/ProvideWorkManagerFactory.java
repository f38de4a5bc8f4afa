/*
 * Supplies the androidx WorkManager returned by the held AppModule's provideWorkManager for a
 * Context that get() takes from the held provider.
 */
package app.di;

import android.content.Context;
import androidx.work.WorkManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvideWorkManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    // Reads the Context from the provider on every call.
    return provide(module, contextProvider.get());
  }

  public static ProvideWorkManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    // Wraps both arguments unchecked.
    return new ProvideWorkManagerFactory(module, contextProvider);
  }

  public static WorkManager provide(AppModule instance, Context context) {
    // A null WorkManager from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkManager(context));
  }
}
