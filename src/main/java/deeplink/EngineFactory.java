/*
 * Builds a new DeeplinkHandler on each get() from a route mapper and a route storage, and resolves
 * both Providers anew every time. AppModuleFactory and ConfigFactory build these two input types.
 */
package deeplink;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class EngineFactory implements Factory<DeeplinkHandler> {
  private final Provider<DeeplinkRouteMapper> routeMapperProvider;

  private final Provider<DeeplinkRouteStorage> routeStorageProvider;

  public EngineFactory(Provider<DeeplinkRouteMapper> routeMapperProvider,
      Provider<DeeplinkRouteStorage> routeStorageProvider) {
    this.routeMapperProvider = routeMapperProvider;
    this.routeStorageProvider = routeStorageProvider;
  }

  public static EngineFactory create(Provider<DeeplinkRouteMapper> routeMapperProvider,
      Provider<DeeplinkRouteStorage> routeStorageProvider) {
    return new EngineFactory(routeMapperProvider, routeStorageProvider);
  }

  public static DeeplinkHandler provideEngine(DeeplinkRouteMapper routeMapper,
      DeeplinkRouteStorage routeStorage) {
    // Unlike the module-backed factories, this one calls the constructor directly, and a
    // constructor can't return null, so no null check is needed.
    return new DeeplinkHandler(routeMapper, routeStorage);
  }

  @Override
  public DeeplinkHandler get() {
    return provideEngine(routeMapperProvider.get(), routeStorageProvider.get());
  }
}
