/*
 * Supplies StringValueCache: get() takes a DeepLinkResolver from the held provider, and the static
 * provide forwards it to the module's bindMapper, returning that result as StringValueCache.
 */
package app.di;

import app.deeplink.DeepLinkResolver;
import cache.StringValueCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideStringValueCacheFactory implements Factory<StringValueCache> {
  private final AppModule module;

  private final Provider<DeepLinkResolver> providerProvider;

  public ProvideStringValueCacheFactory(AppModule module,
      Provider<DeepLinkResolver> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public StringValueCache get() {
    // The provider is queried on every call.
    return provide(module, providerProvider.get());
  }

  public static ProvideStringValueCacheFactory create(AppModule module,
      Provider<DeepLinkResolver> providerProvider) {
    // Plain wrapper with no argument checks.
    return new ProvideStringValueCacheFactory(module, providerProvider);
  }

  public static StringValueCache provide(AppModule instance, DeepLinkResolver impl) {
    // A null module result causes NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindMapper(impl));
  }
}
