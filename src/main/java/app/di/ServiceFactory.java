/*
 * Supplies an IsSwitchingFromCollectPreorderToNowUseCase from
 * StoreFinderModule.provideStoreSwitchChecker, taking no other dependencies; each get() calls the
 * module again.
 */
package app.di;

import app.preorder.IsSwitchingFromCollectPreorderToNowUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<IsSwitchingFromCollectPreorderToNowUseCase> {
  private final StoreFinderModule component;

  public ServiceFactory(StoreFinderModule component) {
    this.component = component;
  }

  public static IsSwitchingFromCollectPreorderToNowUseCase proxyProvideService(
      StoreFinderModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreSwitchChecker());
  }

  /**
   * Equivalent to the constructor; coming after the proxy has no effect on behaviour.
   */
  public static ServiceFactory create(StoreFinderModule component) {
    return new ServiceFactory(component);
  }

  @Override
  public IsSwitchingFromCollectPreorderToNowUseCase get() {
    return proxyProvideService(component);
  }
}
