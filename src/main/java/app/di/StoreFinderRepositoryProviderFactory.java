package app.di;

import app.storefinder2.StoreFinderRepository;
import javax.inject.Provider;
import store2.NearbyStoresRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreFinderRepositoryProviderFactory implements Factory<StoreFinderRepository> {
  private final StoreFinderModule module;

  private final Provider<NearbyStoresRepository> provider;

  /**
   * Uses StoreFinderModule, not AppBindingsModule, so create() must be given the data module instance.
   */
  public StoreFinderRepositoryProviderFactory(StoreFinderModule module, Provider<NearbyStoresRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StoreFinderRepository get() {
    return provideStoreFinderRepository(module, provider.get());
  }

  public static StoreFinderRepositoryProviderFactory create(StoreFinderModule module,
      Provider<NearbyStoresRepository> provider) {
    return new StoreFinderRepositoryProviderFactory(module, provider);
  }

  /**
   * Takes a resolved repository so callers that already hold one need no provider. The result
   * still passes through Preconditions.checkNotNullFromProvides.
   */
  public static StoreFinderRepository provideStoreFinderRepository(StoreFinderModule instance,
      NearbyStoresRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideStoresForMap(repository));
  }
}
