/*
 * Supplies DashboardCardsProvider: get() pulls a DeliveryCardStateProvider from the held provider,
 * and the static provide passes it to the module's bindScanOptionsFactory, whose result is
 * returned typed as DashboardCardsProvider.
 */
package app.di;

import app.dashboard.DeliveryCardStateProvider;
import app.dashboard.source.DashboardCardsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideDashboardCardsProviderFactory implements Factory<DashboardCardsProvider> {
  private final AppModule module;

  /**
   * Holds the provider of DeliveryCardStateProvider that get() reads on each call.
   */
  private final Provider<DeliveryCardStateProvider> scanOptionsFactoryProvider;

  public ProvideDashboardCardsProviderFactory(AppModule module,
      Provider<DeliveryCardStateProvider> scanOptionsFactoryProvider) {
    this.module = module;
    this.scanOptionsFactoryProvider = scanOptionsFactoryProvider;
  }

  @Override
  public DashboardCardsProvider get() {
    return provide(module, scanOptionsFactoryProvider.get());
  }

  public static ProvideDashboardCardsProviderFactory create(AppModule module,
      Provider<DeliveryCardStateProvider> scanOptionsFactoryProvider) {
    return new ProvideDashboardCardsProviderFactory(module, scanOptionsFactoryProvider);
  }

  /**
   * A null from the module causes a NullPointerException, so the returned value is never null.
   */
  public static DashboardCardsProvider provide(AppModule instance,
      DeliveryCardStateProvider scanOptionsFactory) {
    return Preconditions.checkNotNullFromProvides(instance.bindScanOptionsFactory(scanOptionsFactory));
  }
}
