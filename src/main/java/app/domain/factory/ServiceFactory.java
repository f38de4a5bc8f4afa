/*
 * Builds RequestContentfulSyncUseCase from a sync requester, an IsContentfulSyncRequiredUseCase, a
 * SaveContentfulSyncTimeUseCase and a Clock; the two use cases are the types that
 * CacheConfigFactory and ProviderFactory in this package construct. get() reads all four Providers
 * in field order and hands the values to createInstance, which constructs a new use case each
 * time. No state is kept beyond the four Providers.
 */
package app.domain.factory;

import datetime.Clock;

import app.navigation.ContentfulRequestSync;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<RequestContentfulSyncUseCase> {
  private final Provider<ContentfulRequestSync> contentfulRequestSync;

  /**
   * Held as a Provider rather than an instance, so each get() takes whatever object this Provider
   * returns at that moment.
   */
  private final Provider<IsContentfulSyncRequiredUseCase> isContentfulSyncRequiredUseCase;

  private final Provider<SaveContentfulSyncTimeUseCase> saveSyncTimeUseCase;

  private final Provider<Clock> timeProvider;

  public ServiceFactory(
      final Provider<ContentfulRequestSync> contentfulRequestSync,
      final Provider<IsContentfulSyncRequiredUseCase> isContentfulSyncRequiredUseCase,
      final Provider<SaveContentfulSyncTimeUseCase> saveSyncTimeUseCase,
      final Provider<Clock> timeProvider) {
    this.contentfulRequestSync = contentfulRequestSync;
    this.isContentfulSyncRequiredUseCase = isContentfulSyncRequiredUseCase;
    this.saveSyncTimeUseCase = saveSyncTimeUseCase;
    this.timeProvider = timeProvider;
  }

  public static ServiceFactory create(
      final Provider<ContentfulRequestSync> contentfulRequestSync,
      final Provider<IsContentfulSyncRequiredUseCase> isContentfulSyncRequiredUseCase,
      final Provider<SaveContentfulSyncTimeUseCase> saveSyncTimeUseCase,
      final Provider<Clock> timeProvider) {
    return new ServiceFactory(
        contentfulRequestSync, isContentfulSyncRequiredUseCase, saveSyncTimeUseCase, timeProvider);
  }

  public static RequestContentfulSyncUseCase createInstance(
      final ContentfulRequestSync contentfulRequestSync,
      final IsContentfulSyncRequiredUseCase isContentfulSyncRequiredUseCase,
      final SaveContentfulSyncTimeUseCase saveSyncTimeUseCase,
      final Clock timeProvider) {
    return new RequestContentfulSyncUseCase(
        contentfulRequestSync, isContentfulSyncRequiredUseCase, saveSyncTimeUseCase, timeProvider);
  }

  /**
   * Calls every Provider once per call and caches nothing here, so repeated calls give distinct
   * use case objects.
   */
  @Override
  public RequestContentfulSyncUseCase get() {
    return createInstance(
        contentfulRequestSync.get(),
        isContentfulSyncRequiredUseCase.get(),
        saveSyncTimeUseCase.get(),
        timeProvider.get());
  }
}
