/*
 * Builds SaveContentfulSyncTimeUseCase from a storage, a Clock and a database version. Each get()
 * pulls a current value from all three Providers, unboxes the version to int and passes them to
 * createInstance. Callers that already hold plain values can call createInstance themselves.
 */
package app.domain.factory;

import datetime.Clock;

import app.navigation.ContentfulStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProviderFactory implements Factory<SaveContentfulSyncTimeUseCase> {
  private final Provider<ContentfulStorage> contentfulStorage;

  private final Provider<Clock> timeProvider;

  /**
   * Unboxed in get(), so this Provider must not return null or get() throws NullPointerException.
   */
  private final Provider<Integer> dbVersion;

  public ProviderFactory(
      final Provider<ContentfulStorage> contentfulStorage,
      final Provider<Clock> timeProvider,
      final Provider<Integer> dbVersion) {
    this.contentfulStorage = contentfulStorage;
    this.timeProvider = timeProvider;
    this.dbVersion = dbVersion;
  }

  public static ProviderFactory create(
      final Provider<ContentfulStorage> contentfulStorage,
      final Provider<Clock> timeProvider,
      final Provider<Integer> dbVersion) {
    return new ProviderFactory(contentfulStorage, timeProvider, dbVersion);
  }

  /**
   * Parameter order matches the use case's constructor: storage, clock, then version.
   */
  public static SaveContentfulSyncTimeUseCase createInstance(
      final ContentfulStorage contentfulStorage, final Clock timeProvider, final int dbVersion) {
    return new SaveContentfulSyncTimeUseCase(contentfulStorage, timeProvider, dbVersion);
  }

  @Override
  public SaveContentfulSyncTimeUseCase get() {
    return createInstance(
        contentfulStorage.get(), timeProvider.get(), dbVersion.get().intValue());
  }
}
