package app.di;

import app.settings3.ObservableKeySet;
import app.storage.ShareRewardsIdsStore;
import je.a_2;
import vc.c_2;
import vc.f_2;

/**
 * Exposes ShareRewardsIdsStore under the ObservableKeySet interface for accepted reward
 * notification ids.
 */
public final class OrderFactory implements c_2<ObservableKeySet> {
  private final AppBindingsModule component;

  private final a_2<ShareRewardsIdsStore> orderProvider;

  public OrderFactory(AppBindingsModule component,
      a_2<ShareRewardsIdsStore> orderProvider) {
    this.component = component;
    this.orderProvider = orderProvider;
  }

  public static OrderFactory create(AppBindingsModule component,
      a_2<ShareRewardsIdsStore> orderProvider) {
    return new OrderFactory(component, orderProvider);
  }

  /**
   * Callers receive whatever f_2.e returns for the module's bound store.
   */
  public static ObservableKeySet proxyProvideOrder(AppBindingsModule instance,
      ShareRewardsIdsStore shareRewardsIdsStore) {
    return f_2.e(instance.bindSharedPrefsRewardAcceptedNotificationIdsStorage(shareRewardsIdsStore));
  }

  @Override
  public ObservableKeySet get() {
    return proxyProvideOrder(component, orderProvider.get());
  }
}
