package app.di;

import app.storefinder2.StoreFinderRepository;
import javax.inject.Provider;
import store2.NearbyStoresRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreFinderRepositoryProviderFactory implements Factory<StoreFinderRepository> {
  private final DataModule module;

  private final Provider<NearbyStoresRepository> provider;

  /**
   * Uses DataModule, not AppBindingsModule, so create() must be given the data module instance.
   */
  public StoreFinderRepositoryProviderFactory(DataModule module, Provider<NearbyStoresRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StoreFinderRepository get() {
    return provideStoreFinderRepository(module, provider.get());
  }

  public static StoreFinderRepositoryProviderFactory create(DataModule module,
      Provider<NearbyStoresRepository> provider) {
    return new StoreFinderRepositoryProviderFactory(module, provider);
  }

  /**
   * Takes a resolved repository so callers that already hold one need no provider. The result
   * still passes through Preconditions.checkNotNullFromProvides.
   */
  public static StoreFinderRepository provideStoreFinderRepository(DataModule instance,
      NearbyStoresRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideStoresForMap(repository));
  }
}
