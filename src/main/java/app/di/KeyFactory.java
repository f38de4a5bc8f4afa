package app.di;

import storelocator.ContentfulConfig;
import vc.c_2;
import vc.f_2;

public abstract class KeyFactory implements c_2<String> {
  /**
   * This static helper needs the config passed in directly.
   */
  public static String proxyProvideKey(StoreFinderModule instance,
      ContentfulConfig contentfulConfig) {
    return f_2.e(instance.getVariantCode(contentfulConfig));
  }
}
