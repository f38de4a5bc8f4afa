package app.domain.factory;

import app.navigation.ContentfulStorage;

public final class CacheConfigFactory implements vc.c_2<IsContentfulSyncRequiredUseCase> {
  private final je.a_2<ContentfulStorage> contentfulStorage;

  private final je.a_2<Integer> dbVersion;

  private final je.a_2<Long> cacheDuration;

  public CacheConfigFactory(
      final je.a_2<ContentfulStorage> contentfulStorage,
      final je.a_2<Integer> dbVersion,
      final je.a_2<Long> cacheDuration) {
    this.contentfulStorage = contentfulStorage;
    this.dbVersion = dbVersion;
    this.cacheDuration = cacheDuration;
  }

  public static CacheConfigFactory create(
      final je.a_2<ContentfulStorage> contentfulStorage,
      final je.a_2<Integer> dbVersion,
      final je.a_2<Long> cacheDuration) {
    return new CacheConfigFactory(contentfulStorage, dbVersion, cacheDuration);
  }

  /**
   * Static entry for callers that hold plain values. The arguments go to the use case unchanged
   * and in the same order.
   */
  public static IsContentfulSyncRequiredUseCase createInstance(
      final ContentfulStorage contentfulStorage, final int dbVersion, final long cacheDuration) {
    return new IsContentfulSyncRequiredUseCase(contentfulStorage, dbVersion, cacheDuration);
  }

  /**
   * Both numbers are unboxed here. A null Integer or Long from its provider throws
   * NullPointerException before the use case is built.
   */
  @Override
  public IsContentfulSyncRequiredUseCase get() {
    return createInstance(
        contentfulStorage.get(), dbVersion.get().intValue(), cacheDuration.get().longValue());
  }
}
