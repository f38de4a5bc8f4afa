package app.di;

import app.voucher.StoredActiveOffersUseCase;
import je.a_2;
import offers.StoredActiveOffersSource;
import vc.c_2;
import vc.f_2;

public final class StoredActiveOffersSourceProviderFactory implements c_2<StoredActiveOffersSource> {
  private final AppBindingsModule module;

  private final a_2<StoredActiveOffersUseCase> provider;

  /**
   * Stores the provider unresolved, so building this factory fetches no StoredActiveOffersUseCase.
   */
  public StoredActiveOffersSourceProviderFactory(AppBindingsModule module,
      a_2<StoredActiveOffersUseCase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StoredActiveOffersSource get() {
    return provideStoredActiveOffersSource(module, provider.get());
  }

  public static StoredActiveOffersSourceProviderFactory create(AppBindingsModule module,
      a_2<StoredActiveOffersUseCase> provider) {
    return new StoredActiveOffersSourceProviderFactory(module, provider);
  }

  /**
   * The offers source is whatever bindStoredActiveOffersSource returns for the given use case;
   * nothing else feeds it.
   */
  public static StoredActiveOffersSource provideStoredActiveOffersSource(AppBindingsModule instance,
      StoredActiveOffersUseCase offersUseCase) {
    return f_2.e(instance.bindStoredActiveOffersSource(offersUseCase));
  }
}
