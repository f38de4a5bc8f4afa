/*
 * Supplies OffersListSource: get() pulls a FetchGamesForUserImpl from the held provider, and the
 * static provide forwards it to the module's bindFetchGamesForUser, returning the result as
 * OffersListSource.
 */
package app.di;

import app.games.fetch.FetchGamesForUserImpl;
import app.loyalty.source.OffersListSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideOffersListSourceFactory implements Factory<OffersListSource> {
  private final AppModule module;

  private final Provider<FetchGamesForUserImpl> providerProvider;

  public ProvideOffersListSourceFactory(AppModule module,
      Provider<FetchGamesForUserImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public OffersListSource get() {
    // Consults the provider on every call.
    return provide(module, providerProvider.get());
  }

  public static ProvideOffersListSourceFactory create(AppModule module,
      Provider<FetchGamesForUserImpl> providerProvider) {
    // Plain wrapper; the arguments are not checked.
    return new ProvideOffersListSourceFactory(module, providerProvider);
  }

  public static OffersListSource provide(AppModule instance, FetchGamesForUserImpl impl) {
    // A null module result ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindFetchGamesForUser(impl));
  }
}
