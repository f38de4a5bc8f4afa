/*
 * Builds DashboardItemsUseCase from a DashboardItemsMapper through the module's
 * bindDashboardItemsFactory. The factory keeps the module and the mapper provider. get() resolves
 * the mapper at call time and routes it through the static provideDashboardItemsUseCase, which any
 * caller holding a mapper can use without a factory.
 */
package app.di;

import app.dashboard2.DashboardItemsMapper;
import dashboard2.DashboardItemsUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardItemsUseCaseProviderFactory implements Factory<DashboardItemsUseCase> {
  private final AppBindingsModule module;

  private final Provider<DashboardItemsMapper> provider;

  public DashboardItemsUseCaseProviderFactory(AppBindingsModule module, Provider<DashboardItemsMapper> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DashboardItemsUseCase get() {
    return provideDashboardItemsUseCase(module, provider.get());
  }

  public static DashboardItemsUseCaseProviderFactory create(AppBindingsModule module,
      Provider<DashboardItemsMapper> provider) {
    return new DashboardItemsUseCaseProviderFactory(module, provider);
  }

  public static DashboardItemsUseCase provideDashboardItemsUseCase(AppBindingsModule instance,
      DashboardItemsMapper mapper) {
    // If the module returns a null use case, this line throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindDashboardItemsFactory(mapper));
  }
}
