package deeplink;

import je.a_2;
import vc.c_2;

public final class WrapperFactory implements c_2<GetDeeplinkActionUseCase> {
  private final a_2<DeeplinkRouteStorage> routeStorageProvider;

  public WrapperFactory(a_2<DeeplinkRouteStorage> routeStorageProvider) {
    this.routeStorageProvider = routeStorageProvider;
  }

  public static WrapperFactory create(a_2<DeeplinkRouteStorage> routeStorageProvider) {
    return new WrapperFactory(routeStorageProvider);
  }

  /**
   * The use case sees the same routes as DeeplinkHandler only if routeStorageProvider hands both
   * the same instance.
   */
  public static GetDeeplinkActionUseCase provideWrapper(DeeplinkRouteStorage routeStorage) {
    return new GetDeeplinkActionUseCase(routeStorage);
  }

  @Override
  public GetDeeplinkActionUseCase get() {
    return provideWrapper(routeStorageProvider.get());
  }
}
