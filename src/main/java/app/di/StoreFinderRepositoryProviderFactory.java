package app.di;

import app.storefinder2.StoreFinderRepository;
import je.a_2;
import store2.NearbyStoresRepository;
import vc.c_2;
import vc.f_2;

public final class StoreFinderRepositoryProviderFactory implements c_2<StoreFinderRepository> {
  private final DataModule module;

  private final a_2<NearbyStoresRepository> provider;

  /**
   * Uses DataModule, not AppBindingsModule, so create() must be given the data module instance.
   */
  public StoreFinderRepositoryProviderFactory(DataModule module, a_2<NearbyStoresRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StoreFinderRepository get() {
    return provideStoreFinderRepository(module, provider.get());
  }

  public static StoreFinderRepositoryProviderFactory create(DataModule module,
      a_2<NearbyStoresRepository> provider) {
    return new StoreFinderRepositoryProviderFactory(module, provider);
  }

  /**
   * Takes a resolved repository so callers that already hold one need no provider. The result
   * still passes through f_2.e.
   */
  public static StoreFinderRepository provideStoreFinderRepository(DataModule instance,
      NearbyStoresRepository repository) {
    return f_2.e(instance.provideStoresForMap(repository));
  }
}
