package app.di;

import app.splash.DestinationResolver;
import deeplink.GetDeeplinkActionUseCase;
import je.a_2;
import vc.c_2;
import vc.f_2;

/**
 * Exposes GetDeeplinkActionUseCase as the DestinationResolver used to route deep links.
 */
public final class ProductFactory implements c_2<DestinationResolver> {
  private final AppBindingsModule component;

  private final a_2<GetDeeplinkActionUseCase> productProvider;

  public ProductFactory(AppBindingsModule component,
      a_2<GetDeeplinkActionUseCase> productProvider) {
    this.component = component;
    this.productProvider = productProvider;
  }

  public static ProductFactory create(AppBindingsModule component,
      a_2<GetDeeplinkActionUseCase> productProvider) {
    return new ProductFactory(component, productProvider);
  }

  /**
   * Callers receive whatever f_2.e returns for the module's bound use case, not the argument
   * itself.
   */
  public static DestinationResolver proxyProvideProduct(AppBindingsModule instance,
      GetDeeplinkActionUseCase getDeeplinkActionUseCaseAsyncImpl) {
    return f_2.e(instance.bindGetDeepLinkRouteUseCase(getDeeplinkActionUseCaseAsyncImpl));
  }

  @Override
  public DestinationResolver get() {
    return proxyProvideProduct(component, productProvider.get());
  }
}
