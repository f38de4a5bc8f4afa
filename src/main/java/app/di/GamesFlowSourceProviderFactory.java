package app.di;

import app.games.FetchGamesForUserImpl;
import app.loyalty.source.GamesFlowSource;
import je.a_2;
import vc.c_2;
import vc.f_2;

public final class GamesFlowSourceProviderFactory implements c_2<GamesFlowSource> {
  private final AppBindingsModule module;

  private final a_2<FetchGamesForUserImpl> provider;

  /**
   * Stores the provider unresolved; a FetchGamesForUserImpl is fetched on each get().
   */
  public GamesFlowSourceProviderFactory(AppBindingsModule module,
      a_2<FetchGamesForUserImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GamesFlowSource get() {
    return provideGamesFlowSource(module, provider.get());
  }

  public static GamesFlowSourceProviderFactory create(AppBindingsModule module,
      a_2<FetchGamesForUserImpl> provider) {
    return new GamesFlowSourceProviderFactory(module, provider);
  }

  /**
   * The GamesFlowSource is whatever bindGetStoredGamesForUser returns for the given
   * implementation; nothing else feeds it.
   */
  public static GamesFlowSource provideGamesFlowSource(AppBindingsModule instance,
      FetchGamesForUserImpl implementation) {
    return f_2.e(instance.bindGetStoredGamesForUser(implementation));
  }
}
