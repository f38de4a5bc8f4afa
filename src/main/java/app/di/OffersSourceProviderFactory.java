/*
 * Supplies OffersSource from a DeleteExpiredGameDataImpl through the module's
 * bindDeleteExpiredGameData. The module and the implementation provider are stored at creation.
 * The implementation is resolved only when get() runs and is then handed, with the module, to the
 * static provideOffersSource.
 */
package app.di;

import app.games.DeleteExpiredGameDataImpl;
import app.loyalty.source.OffersSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OffersSourceProviderFactory implements Factory<OffersSource> {
  private final AppBindingsModule module;

  private final Provider<DeleteExpiredGameDataImpl> provider;

  public OffersSourceProviderFactory(AppBindingsModule module,
      Provider<DeleteExpiredGameDataImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OffersSource get() {
    return provideOffersSource(module, provider.get());
  }

  public static OffersSourceProviderFactory create(AppBindingsModule module,
      Provider<DeleteExpiredGameDataImpl> provider) {
    return new OffersSourceProviderFactory(module, provider);
  }

  public static OffersSource provideOffersSource(AppBindingsModule instance,
      DeleteExpiredGameDataImpl implementation) {
    // checkNotNullFromProvides turns a null source into a NullPointerException, so injection sites
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.bindDeleteExpiredGameData(implementation));
  }
}
