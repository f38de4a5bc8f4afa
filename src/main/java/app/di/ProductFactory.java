/*
 * Supplies a DestinationResolver by passing a GetDeeplinkActionUseCase to
 * AppBindingsModule.bindGetDeepLinkRouteUseCase. get() fetches the use case from its provider on
 * each call and delegates to the static proxy; no instance is kept between calls.
 */
package app.di;

import app.splash.DestinationResolver;
import deeplink.GetDeeplinkActionUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductFactory implements Factory<DestinationResolver> {
  private final AppBindingsModule component;

  private final Provider<GetDeeplinkActionUseCase> productProvider;

  public ProductFactory(AppBindingsModule component,
      Provider<GetDeeplinkActionUseCase> productProvider) {
    this.component = component;
    this.productProvider = productProvider;
  }

  /**
   * Equivalent to the constructor; a null provider is only noticed when get() dereferences it.
   */
  public static ProductFactory create(AppBindingsModule component,
      Provider<GetDeeplinkActionUseCase> productProvider) {
    return new ProductFactory(component, productProvider);
  }

  /**
   * Callers receive whatever Preconditions.checkNotNullFromProvides returns for the module's bound use case, not the argument
   * itself.
   */
  public static DestinationResolver proxyProvideProduct(AppBindingsModule instance,
      GetDeeplinkActionUseCase getDeeplinkActionUseCaseAsyncImpl) {
    // NullPointerException is thrown if the bind method returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindGetDeepLinkRouteUseCase(getDeeplinkActionUseCaseAsyncImpl));
  }

  @Override
  public DestinationResolver get() {
    return proxyProvideProduct(component, productProvider.get());
  }
}
