package app.di;

import app.settings3.ScopedName;
import app.storage.ShareRewardsCodeStore;
import je.a_2;
import vc.c_2;
import vc.f_2;

/**
 * Exposes ShareRewardsCodeStore under the ScopedName interface for received share-reward codes.
 */
public final class PriceFactory implements c_2<ScopedName> {
  private final AppBindingsModule component;

  private final a_2<ShareRewardsCodeStore> priceProvider;

  public PriceFactory(AppBindingsModule component, a_2<ShareRewardsCodeStore> priceProvider) {
    this.component = component;
    this.priceProvider = priceProvider;
  }

  public static PriceFactory create(AppBindingsModule component,
      a_2<ShareRewardsCodeStore> priceProvider) {
    return new PriceFactory(component, priceProvider);
  }

  /**
   * Callers receive whatever f_2.e returns for the module's bound store.
   */
  public static ScopedName proxyProvidePrice(AppBindingsModule instance,
      ShareRewardsCodeStore rewardsCodeReceivedStorage) {
    return f_2.e(instance.bindSharedPrefsShareRewardsStorage(rewardsCodeReceivedStorage));
  }

  @Override
  public ScopedName get() {
    return proxyProvidePrice(component, priceProvider.get());
  }
}
