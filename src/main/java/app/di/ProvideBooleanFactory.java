/*
 * Supplies a Boolean flag computed by LocationModule.INSTANCE.isLocationFeatureEnabled from a
 * ContentfulConfig that get() obtains from the held provider; no AppModule takes part.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import storelocator.ContentfulConfig;

public final class ProvideBooleanFactory implements Factory<Boolean> {
  private final Provider<ContentfulConfig> contentfulConfigProvider;

  public ProvideBooleanFactory(Provider<ContentfulConfig> contentfulConfigProvider) {
    this.contentfulConfigProvider = contentfulConfigProvider;
  }

  @Override
  public Boolean get() {
    return provide(contentfulConfigProvider.get());
  }

  public static ProvideBooleanFactory create(
      Provider<ContentfulConfig> contentfulConfigProvider) {
    return new ProvideBooleanFactory(contentfulConfigProvider);
  }

  /**
   * Returns a primitive, so no null check is needed; get() autoboxes it to Boolean.
   */
  public static boolean provide(ContentfulConfig contentfulConfig) {
    return LocationModule.INSTANCE.isLocationFeatureEnabled(contentfulConfig);
  }
}
