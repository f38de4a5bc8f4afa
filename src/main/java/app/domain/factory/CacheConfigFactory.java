/*
 * Builds IsContentfulSyncRequiredUseCase from a storage, a database version and a cache duration,
 * each taken from its own Provider. get() reads all three Providers on every call and unboxes the
 * two numbers before passing them to createInstance. createInstance can also be called directly
 * with plain values.
 */
package app.domain.factory;

import app.navigation.ContentfulStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheConfigFactory implements Factory<IsContentfulSyncRequiredUseCase> {
  private final Provider<ContentfulStorage> contentfulStorage;

  private final Provider<Integer> dbVersion;

  private final Provider<Long> cacheDuration;

  public CacheConfigFactory(
      final Provider<ContentfulStorage> contentfulStorage,
      final Provider<Integer> dbVersion,
      final Provider<Long> cacheDuration) {
    this.contentfulStorage = contentfulStorage;
    this.dbVersion = dbVersion;
    this.cacheDuration = cacheDuration;
  }

  public static CacheConfigFactory create(
      final Provider<ContentfulStorage> contentfulStorage,
      final Provider<Integer> dbVersion,
      final Provider<Long> cacheDuration) {
    return new CacheConfigFactory(contentfulStorage, dbVersion, cacheDuration);
  }

  public static IsContentfulSyncRequiredUseCase createInstance(
      final ContentfulStorage contentfulStorage, final int dbVersion, final long cacheDuration) {
    return new IsContentfulSyncRequiredUseCase(contentfulStorage, dbVersion, cacheDuration);
  }

  /**
   * Unboxing with intValue and longValue throws NullPointerException if either number Provider
   * yields null; the three Providers are read in constructor order.
   */
  @Override
  public IsContentfulSyncRequiredUseCase get() {
    return createInstance(
        contentfulStorage.get(), dbVersion.get().intValue(), cacheDuration.get().longValue());
  }
}
