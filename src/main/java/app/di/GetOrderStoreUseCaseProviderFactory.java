/*
 * Supplies GetOrderStoreUseCase from StoreFinderModule's provideEmptyStores. That method takes no
 * inputs, so the factory stores only the module.
 */
package app.di;

import app.storefinder2.GetOrderStoreUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetOrderStoreUseCaseProviderFactory implements Factory<GetOrderStoreUseCase> {
  private final StoreFinderModule module;

  public GetOrderStoreUseCaseProviderFactory(StoreFinderModule module) {
    this.module = module;
  }

  @Override
  public GetOrderStoreUseCase get() {
    return provideGetOrderStoreUseCase(module);
  }

  public static GetOrderStoreUseCaseProviderFactory create(StoreFinderModule module) {
    return new GetOrderStoreUseCaseProviderFactory(module);
  }

  public static GetOrderStoreUseCase provideGetOrderStoreUseCase(StoreFinderModule instance) {
    // checkNotNullFromProvides throws NullPointerException when provideEmptyStores returns null.
    // Each get() call asks the module again.
    return Preconditions.checkNotNullFromProvides(instance.provideEmptyStores());
  }
}
