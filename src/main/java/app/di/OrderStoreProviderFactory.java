/*
 * Supplies OrderStoreProvider from EmptyOrderStores through StoreFinderModule's
 * provideRecentStores. get() resolves the stores from the stored provider on each call and passes
 * them to the static provideOrderStoreProvider. Callers that already hold EmptyOrderStores can
 * call that static method themselves.
 */
package app.di;

import app.stores.OrderStoreProvider;
import javax.inject.Provider;
import store2.EmptyOrderStores;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderStoreProviderFactory implements Factory<OrderStoreProvider> {
  private final StoreFinderModule module;

  private final Provider<EmptyOrderStores> provider;

  /**
   * Bound to StoreFinderModule, so it needs that module plus an EmptyOrderStores provider.
   */
  public OrderStoreProviderFactory(StoreFinderModule module, Provider<EmptyOrderStores> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OrderStoreProvider get() {
    return provideOrderStoreProvider(module, provider.get());
  }

  public static OrderStoreProviderFactory create(StoreFinderModule module, Provider<EmptyOrderStores> provider) {
    return new OrderStoreProviderFactory(module, provider);
  }

  public static OrderStoreProvider provideOrderStoreProvider(StoreFinderModule instance, EmptyOrderStores stores) {
    // If provideRecentStores returns null, checkNotNullFromProvides throws NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideRecentStores(stores));
  }
}
