package app.di;

import app.market.variant.MarketVariantSelector;
import je.a_2;
import storelocator.ContentfulConfig;
import vc.c_2;
import vc.f_2;

public final class ContentfulConfigProviderFactory implements c_2<ContentfulConfig> {
  private final a_2<MarketVariantSelector> provider;

  /**
   * Needs no module: the config comes from LocaleVariantProvider.INSTANCE, so only the selector
   * provider is stored.
   */
  public ContentfulConfigProviderFactory(a_2<MarketVariantSelector> provider) {
    this.provider = provider;
  }

  @Override
  public ContentfulConfig get() {
    return provideContentfulConfig(provider.get());
  }

  public static ContentfulConfigProviderFactory create(a_2<MarketVariantSelector> provider) {
    return new ContentfulConfigProviderFactory(provider);
  }

  /**
   * The config depends only on the selector passed in, through the shared LocaleVariantProvider
   * instance.
   */
  public static ContentfulConfig provideContentfulConfig(MarketVariantSelector selector) {
    return f_2.e(LocaleVariantProvider.INSTANCE.createVariant(selector));
  }
}
