/*
 * Holds only a static helper that null-checks StoreFinderModule.getVariantCode; the class is
 * abstract and declares no get().
 */
package app.di;

import storelocator.ContentfulConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class KeyFactory implements Factory<String> {
  public static String proxyProvideKey(StoreFinderModule instance,
      ContentfulConfig contentfulConfig) {
    return Preconditions.checkNotNullFromProvides(instance.getVariantCode(contentfulConfig));
  }
}
