/*
 * Builds DashboardStreamUseCase objects from providers of the CMS observer use case, the auth
 * preferences and a dashboard mapper; get() draws one value from each provider per call and hands
 * them to newInstance in constructor order.
 */
package app.content.repository;

import app.mapper.DashboardMapper;
import app.settings3.AuthPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<DashboardStreamUseCase> {
  private final Provider<GetDashboardEntityObserverUseCase> cmsProvider;

  private final Provider<AuthPreferences> storeProvider;

  private final Provider<DashboardMapper> configProvider;

  public ServiceFactory(Provider<GetDashboardEntityObserverUseCase> cmsProvider,
      Provider<AuthPreferences> storeProvider, Provider<DashboardMapper> configProvider) {
    this.cmsProvider = cmsProvider;
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
  }

  public static ServiceFactory create(Provider<GetDashboardEntityObserverUseCase> cmsProvider,
      Provider<AuthPreferences> storeProvider, Provider<DashboardMapper> configProvider) {
    return new ServiceFactory(cmsProvider, storeProvider, configProvider);
  }

  /**
   * Constructs the use case directly from dependencies that are already resolved, without touching
   * any provider.
   */
  public static DashboardStreamUseCase newInstance(GetDashboardEntityObserverUseCase cms, AuthPreferences store,
      DashboardMapper config) {
    return new DashboardStreamUseCase(cms, store, config);
  }

  @Override
  public DashboardStreamUseCase get() {
    return newInstance(cmsProvider.get(), storeProvider.get(), configProvider.get());
  }
}
