package app.di;

import app.market.variant.MarketVariantSelector;
import javax.inject.Provider;
import storelocator.ContentfulConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentfulConfigProviderFactory implements Factory<ContentfulConfig> {
  private final Provider<MarketVariantSelector> provider;

  /**
   * Needs no module: the config comes from LocaleVariantProvider.INSTANCE, so only the selector
   * provider is stored.
   */
  public ContentfulConfigProviderFactory(Provider<MarketVariantSelector> provider) {
    this.provider = provider;
  }

  @Override
  public ContentfulConfig get() {
    return provideContentfulConfig(provider.get());
  }

  public static ContentfulConfigProviderFactory create(Provider<MarketVariantSelector> provider) {
    return new ContentfulConfigProviderFactory(provider);
  }

  /**
   * The config depends only on the selector passed in, through the shared LocaleVariantProvider
   * instance.
   */
  public static ContentfulConfig provideContentfulConfig(MarketVariantSelector selector) {
    return Preconditions.checkNotNullFromProvides(LocaleVariantProvider.INSTANCE.createVariant(selector));
  }
}
