/*
 * Supplies an ObservableKeySet by routing a ShareRewardsIdsStore through
 * AppBindingsModule.bindSharedPrefsRewardAcceptedNotificationIdsStorage. get() fetches the store
 * from its provider on each call and delegates to the static proxy, which null-checks the module's
 * result.
 */
package app.di;

import app.settings3.ObservableKeySet;
import app.storage.ShareRewardsIdsStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderFactory implements Factory<ObservableKeySet> {
  private final AppBindingsModule component;

  private final Provider<ShareRewardsIdsStore> orderProvider;

  public OrderFactory(AppBindingsModule component,
      Provider<ShareRewardsIdsStore> orderProvider) {
    this.component = component;
    this.orderProvider = orderProvider;
  }

  /**
   * Equivalent to the constructor; neither validates its arguments.
   */
  public static OrderFactory create(AppBindingsModule component,
      Provider<ShareRewardsIdsStore> orderProvider) {
    return new OrderFactory(component, orderProvider);
  }

  /**
   * Callers receive whatever Preconditions.checkNotNullFromProvides returns for the module's bound store.
   */
  public static ObservableKeySet proxyProvideOrder(AppBindingsModule instance,
      ShareRewardsIdsStore shareRewardsIdsStore) {
    // A null result raises NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.bindSharedPrefsRewardAcceptedNotificationIdsStorage(shareRewardsIdsStore));
  }

  @Override
  public ObservableKeySet get() {
    // The provider is looked up afresh on every call.
    return proxyProvideOrder(component, orderProvider.get());
  }
}
