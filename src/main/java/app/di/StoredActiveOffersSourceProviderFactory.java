/*
 * Supplies StoredActiveOffersSource from a StoredActiveOffersUseCase through the module's
 * bindStoredActiveOffersSource. The constructor stores the module and the use-case provider. get()
 * resolves the use case on each call and passes it to the static provideStoredActiveOffersSource,
 * which callers already holding a use case can use directly.
 */
package app.di;

import app.voucher.StoredActiveOffersUseCase;
import javax.inject.Provider;
import offers.StoredActiveOffersSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoredActiveOffersSourceProviderFactory implements Factory<StoredActiveOffersSource> {
  private final AppBindingsModule module;

  private final Provider<StoredActiveOffersUseCase> provider;

  public StoredActiveOffersSourceProviderFactory(AppBindingsModule module,
      Provider<StoredActiveOffersUseCase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StoredActiveOffersSource get() {
    return provideStoredActiveOffersSource(module, provider.get());
  }

  public static StoredActiveOffersSourceProviderFactory create(AppBindingsModule module,
      Provider<StoredActiveOffersUseCase> provider) {
    return new StoredActiveOffersSourceProviderFactory(module, provider);
  }

  public static StoredActiveOffersSource provideStoredActiveOffersSource(AppBindingsModule instance,
      StoredActiveOffersUseCase offersUseCase) {
    // A null result is rejected with NullPointerException instead of reaching injection sites.
    return Preconditions.checkNotNullFromProvides(instance.bindStoredActiveOffersSource(offersUseCase));
  }
}
