/*
 * Builds GetDashboardEntityObserverUseCase objects from three held providers: a fetcher, a sync
 * observer and a string. Each get() asks every provider for one value and passes the three, in
 * that order, to the static newInstance, which calls the constructor.
 */
package app.content.repository;

import javax.inject.Provider;

import uk.co.renmerex.datamodule.contentful.DashboardEntityFetcher;
import uk.co.renmerex.datamodule.contentful.SyncResultObserver;

import dagger.internal.Factory;

public final class CmsRepositoryFactory implements Factory<GetDashboardEntityObserverUseCase> {
  private final Provider<DashboardEntityFetcher> clientProvider;

  private final Provider<SyncResultObserver> repositoryProvider;

  private final Provider<String> keyProvider;

  public CmsRepositoryFactory(Provider<DashboardEntityFetcher> clientProvider,
      Provider<SyncResultObserver> repositoryProvider, Provider<String> keyProvider) {
    this.clientProvider = clientProvider;
    this.repositoryProvider = repositoryProvider;
    this.keyProvider = keyProvider;
  }

  public static CmsRepositoryFactory create(Provider<DashboardEntityFetcher> clientProvider,
      Provider<SyncResultObserver> repositoryProvider, Provider<String> keyProvider) {
    return new CmsRepositoryFactory(clientProvider, repositoryProvider, keyProvider);
  }

  public static GetDashboardEntityObserverUseCase newInstance(DashboardEntityFetcher client,
      SyncResultObserver repository, String key) {
    return new GetDashboardEntityObserverUseCase(client, repository, key);
  }

  @Override
  public GetDashboardEntityObserverUseCase get() {
    // The providers are queried on every call, so whether the dependencies are shared or new
    // depends on how each provider was bound, not on this factory.
    return newInstance(clientProvider.get(), repositoryProvider.get(), keyProvider.get());
  }
}
