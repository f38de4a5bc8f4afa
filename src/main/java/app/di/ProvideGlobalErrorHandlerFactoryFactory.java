/*
 * Turns an ErrorDialogFactory into a GlobalErrorHandlerFactory via the module's
 * bindGlobalErrorHandlerFragmentFactory; the class cannot be instantiated and exposes just this
 * static method.
 */
package app.di;

import app.errors.ErrorDialogFactory;
import app.network.session.GlobalErrorHandlerFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideGlobalErrorHandlerFactoryFactory implements Factory<GlobalErrorHandlerFactory> {
  public static GlobalErrorHandlerFactory provide(AppModule instance,
      ErrorDialogFactory fragmentFactory) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.bindGlobalErrorHandlerFragmentFactory(fragmentFactory));
  }
}
