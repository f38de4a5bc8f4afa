/*
 * Supplies a ScopedName by routing a ShareRewardsCodeStore through
 * AppBindingsModule.bindSharedPrefsShareRewardsStorage. Each get() draws the store from its
 * provider and delegates to the static proxy, which callers holding a store can use directly.
 */
package app.di;

import app.settings3.ScopedName;
import app.storage.ShareRewardsCodeStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceFactory implements Factory<ScopedName> {
  private final AppBindingsModule component;

  private final Provider<ShareRewardsCodeStore> priceProvider;

  public PriceFactory(AppBindingsModule component, Provider<ShareRewardsCodeStore> priceProvider) {
    this.component = component;
    this.priceProvider = priceProvider;
  }

  public static PriceFactory create(AppBindingsModule component,
      Provider<ShareRewardsCodeStore> priceProvider) {
    // Equivalent to the constructor; the provider is not checked for null.
    return new PriceFactory(component, priceProvider);
  }

  /**
   * Callers receive whatever Preconditions.checkNotNullFromProvides returns for the module's bound store.
   */
  public static ScopedName proxyProvidePrice(AppBindingsModule instance,
      ShareRewardsCodeStore rewardsCodeReceivedStorage) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.bindSharedPrefsShareRewardsStorage(rewardsCodeReceivedStorage));
  }

  @Override
  public ScopedName get() {
    // The provider lookup precedes the module call, once per get().
    return proxyProvidePrice(component, priceProvider.get());
  }
}
