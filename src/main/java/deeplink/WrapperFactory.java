/*
 * Creates a new GetDeeplinkActionUseCase around a DeeplinkRouteStorage on every get().
 * EngineFactory takes the same storage type, so the handler and this use case see one set of
 * routes only if the storage Provider is scoped to return a single instance.
 */
package deeplink;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class WrapperFactory implements Factory<GetDeeplinkActionUseCase> {
  private final Provider<DeeplinkRouteStorage> routeStorageProvider;

  public WrapperFactory(Provider<DeeplinkRouteStorage> routeStorageProvider) {
    this.routeStorageProvider = routeStorageProvider;
  }

  public static WrapperFactory create(Provider<DeeplinkRouteStorage> routeStorageProvider) {
    return new WrapperFactory(routeStorageProvider);
  }

  public static GetDeeplinkActionUseCase provideWrapper(DeeplinkRouteStorage routeStorage) {
    return new GetDeeplinkActionUseCase(routeStorage);
  }

  @Override
  public GetDeeplinkActionUseCase get() {
    return provideWrapper(routeStorageProvider.get());
  }
}
