package deeplink;

import je.a_2;
import vc.c_2;

public final class EngineFactory implements c_2<DeeplinkHandler> {
  private final a_2<DeeplinkRouteMapper> routeMapperProvider;

  private final a_2<DeeplinkRouteStorage> routeStorageProvider;

  public EngineFactory(a_2<DeeplinkRouteMapper> routeMapperProvider,
      a_2<DeeplinkRouteStorage> routeStorageProvider) {
    this.routeMapperProvider = routeMapperProvider;
    this.routeStorageProvider = routeStorageProvider;
  }

  public static EngineFactory create(a_2<DeeplinkRouteMapper> routeMapperProvider,
      a_2<DeeplinkRouteStorage> routeStorageProvider) {
    return new EngineFactory(routeMapperProvider, routeStorageProvider);
  }

  /**
   * Mapper and storage go straight to the constructor. With a bare ConfigFactory as
   * routeStorageProvider, each handler gets its own new storage.
   */
  public static DeeplinkHandler provideEngine(DeeplinkRouteMapper routeMapper,
      DeeplinkRouteStorage routeStorage) {
    return new DeeplinkHandler(routeMapper, routeStorage);
  }

  @Override
  public DeeplinkHandler get() {
    return provideEngine(routeMapperProvider.get(), routeStorageProvider.get());
  }
}
