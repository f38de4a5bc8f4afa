package app.di;

import app.games.DeleteExpiredGameDataImpl;
import app.loyalty.source.OffersSource;
import je.a_2;
import vc.c_2;
import vc.f_2;

public final class OffersSourceProviderFactory implements c_2<OffersSource> {
  private final AppBindingsModule module;

  private final a_2<DeleteExpiredGameDataImpl> provider;

  /**
   * Stores the provider unresolved; a DeleteExpiredGameDataImpl is fetched on each get().
   */
  public OffersSourceProviderFactory(AppBindingsModule module,
      a_2<DeleteExpiredGameDataImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OffersSource get() {
    return provideOffersSource(module, provider.get());
  }

  public static OffersSourceProviderFactory create(AppBindingsModule module,
      a_2<DeleteExpiredGameDataImpl> provider) {
    return new OffersSourceProviderFactory(module, provider);
  }

  /**
   * The OffersSource is whatever bindDeleteExpiredGameData returns for the given implementation;
   * nothing else feeds it.
   */
  public static OffersSource provideOffersSource(AppBindingsModule instance,
      DeleteExpiredGameDataImpl implementation) {
    return f_2.e(instance.bindDeleteExpiredGameData(implementation));
  }
}
