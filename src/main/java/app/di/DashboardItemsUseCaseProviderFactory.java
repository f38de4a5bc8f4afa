package app.di;

import app.dashboard2.DashboardItemsMapper;
import dashboard2.DashboardItemsUseCase;
import je.a_2;
import vc.c_2;
import vc.f_2;

public final class DashboardItemsUseCaseProviderFactory implements c_2<DashboardItemsUseCase> {
  private final AppBindingsModule module;

  private final a_2<DashboardItemsMapper> provider;

  /**
   * Keeps the mapper provider unresolved until get() runs, so construction does no mapping work.
   */
  public DashboardItemsUseCaseProviderFactory(AppBindingsModule module, a_2<DashboardItemsMapper> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DashboardItemsUseCase get() {
    return provideDashboardItemsUseCase(module, provider.get());
  }

  public static DashboardItemsUseCaseProviderFactory create(AppBindingsModule module,
      a_2<DashboardItemsMapper> provider) {
    return new DashboardItemsUseCaseProviderFactory(module, provider);
  }

  /**
   * The use case is built solely from the given mapper via bindDashboardItemsFactory.
   */
  public static DashboardItemsUseCase provideDashboardItemsUseCase(AppBindingsModule instance,
      DashboardItemsMapper mapper) {
    return f_2.e(instance.bindDashboardItemsFactory(mapper));
  }
}
