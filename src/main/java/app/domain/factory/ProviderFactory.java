package app.domain.factory;

import datetime.Clock;

import app.navigation.ContentfulStorage;

public final class ProviderFactory implements vc.c_2<SaveContentfulSyncTimeUseCase> {
  private final je.a_2<ContentfulStorage> contentfulStorage;

  private final je.a_2<Clock> timeProvider;

  private final je.a_2<Integer> dbVersion;

  public ProviderFactory(
      final je.a_2<ContentfulStorage> contentfulStorage,
      final je.a_2<Clock> timeProvider,
      final je.a_2<Integer> dbVersion) {
    this.contentfulStorage = contentfulStorage;
    this.timeProvider = timeProvider;
    this.dbVersion = dbVersion;
  }

  public static ProviderFactory create(
      final je.a_2<ContentfulStorage> contentfulStorage,
      final je.a_2<Clock> timeProvider,
      final je.a_2<Integer> dbVersion) {
    return new ProviderFactory(contentfulStorage, timeProvider, dbVersion);
  }

  /**
   * dbVersion comes last here, after the clock, unlike CacheConfigFactory, where it follows the
   * storage.
   */
  public static SaveContentfulSyncTimeUseCase createInstance(
      final ContentfulStorage contentfulStorage, final Clock timeProvider, final int dbVersion) {
    return new SaveContentfulSyncTimeUseCase(contentfulStorage, timeProvider, dbVersion);
  }

  /**
   * dbVersion is unboxed here, so a null Integer from its provider throws NullPointerException
   * before construction.
   */
  @Override
  public SaveContentfulSyncTimeUseCase get() {
    return createInstance(
        contentfulStorage.get(), timeProvider.get(), dbVersion.get().intValue());
  }
}
