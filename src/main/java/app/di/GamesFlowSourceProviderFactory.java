/*
 * Supplies GamesFlowSource from a FetchGamesForUserImpl through the module's
 * bindGetStoredGamesForUser. The factory holds the module and the implementation provider, and
 * resolves the implementation only inside get(). The static provideGamesFlowSource makes the
 * module call and the null check, and can also be called directly.
 */
package app.di;

import app.games.FetchGamesForUserImpl;
import app.loyalty.source.GamesFlowSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GamesFlowSourceProviderFactory implements Factory<GamesFlowSource> {
  private final AppBindingsModule module;

  private final Provider<FetchGamesForUserImpl> provider;

  public GamesFlowSourceProviderFactory(AppBindingsModule module,
      Provider<FetchGamesForUserImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GamesFlowSource get() {
    return provideGamesFlowSource(module, provider.get());
  }

  public static GamesFlowSourceProviderFactory create(AppBindingsModule module,
      Provider<FetchGamesForUserImpl> provider) {
    return new GamesFlowSourceProviderFactory(module, provider);
  }

  public static GamesFlowSource provideGamesFlowSource(AppBindingsModule instance,
      FetchGamesForUserImpl implementation) {
    // If bindGetStoredGamesForUser returns null, this line throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindGetStoredGamesForUser(implementation));
  }
}
