package app.di;

import app.stores.OrderStoreProvider;
import je.a_2;
import store2.EmptyOrderStores;
import vc.c_2;
import vc.f_2;

public final class OrderStoreProviderFactory implements c_2<OrderStoreProvider> {
  private final DataModule module;

  private final a_2<EmptyOrderStores> provider;

  /**
   * Bound to DataModule, so it needs that module plus an EmptyOrderStores provider.
   */
  public OrderStoreProviderFactory(DataModule module, a_2<EmptyOrderStores> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OrderStoreProvider get() {
    return provideOrderStoreProvider(module, provider.get());
  }

  public static OrderStoreProviderFactory create(DataModule module, a_2<EmptyOrderStores> provider) {
    return new OrderStoreProviderFactory(module, provider);
  }

  /**
   * The OrderStoreProvider comes from provideRecentStores on the given stores. No other state here
   * affects it.
   */
  public static OrderStoreProvider provideOrderStoreProvider(DataModule instance, EmptyOrderStores stores) {
    return f_2.e(instance.provideRecentStores(stores));
  }
}
