/*
 * Supplies GlobalErrorHandler: get() pulls a GlobalErrorHandlerImpl from the held provider, and
 * the static provide passes it to the module's bindGlobalErrorHandler, returning the module's
 * result.
 */
package app.di;

import app.network.session.GlobalErrorHandler;
import app.network.session.GlobalErrorHandlerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideGlobalErrorHandlerFactory implements Factory<GlobalErrorHandler> {
  private final AppModule module;

  private final Provider<GlobalErrorHandlerImpl> providerProvider;

  public ProvideGlobalErrorHandlerFactory(AppModule module,
      Provider<GlobalErrorHandlerImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public GlobalErrorHandler get() {
    // Each call goes through the provider and the module again.
    return provide(module, providerProvider.get());
  }

  public static ProvideGlobalErrorHandlerFactory create(AppModule module,
      Provider<GlobalErrorHandlerImpl> providerProvider) {
    // Only wraps the arguments; they are not checked.
    return new ProvideGlobalErrorHandlerFactory(module, providerProvider);
  }

  public static GlobalErrorHandler provide(AppModule instance, GlobalErrorHandlerImpl impl) {
    // A null module result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindGlobalErrorHandler(impl));
  }
}
