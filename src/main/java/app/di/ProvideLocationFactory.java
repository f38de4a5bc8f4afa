/*
 * Supplies the location value computed by LocationModule.INSTANCE.getLocation from a
 * ContentfulConfig that get() obtains from the held provider; no AppModule instance is involved.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import storelocator.ContentfulConfig;
import uk.co.renmerex.coremodule.model.CostaLocation;

public final class ProvideLocationFactory implements Factory<CostaLocation> {
  private final Provider<ContentfulConfig> contentfulConfigProvider;

  public ProvideLocationFactory(Provider<ContentfulConfig> contentfulConfigProvider) {
    this.contentfulConfigProvider = contentfulConfigProvider;
  }

  @Override
  public CostaLocation get() {
    // Reads the config and calls provide on every call.
    return provide(contentfulConfigProvider.get());
  }

  public static ProvideLocationFactory create(
      Provider<ContentfulConfig> contentfulConfigProvider) {
    // Wraps the provider without checks.
    return new ProvideLocationFactory(contentfulConfigProvider);
  }

  public static CostaLocation provide(ContentfulConfig contentfulConfig) {
    // A null location causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.getLocation(contentfulConfig));
  }
}
