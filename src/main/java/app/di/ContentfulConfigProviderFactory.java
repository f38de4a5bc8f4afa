package app.di;

import app.market.variant.MarketVariantSelector;
import app.settings3.AuthPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import storelocator.ContentfulConfig;

public final class ContentfulConfigProviderFactory implements Factory<ContentfulConfig> {
  private final Provider<MarketVariantSelector> provider;

  private final Provider<AuthPreferences> developerSettingsProvider;

  /**
   * Needs no module: the config comes from LocaleVariantProvider.INSTANCE, so only the selector
   * and developer settings providers are stored.
   */
  public ContentfulConfigProviderFactory(Provider<MarketVariantSelector> provider,
      Provider<AuthPreferences> developerSettingsProvider) {
    this.provider = provider;
    this.developerSettingsProvider = developerSettingsProvider;
  }

  @Override
  public ContentfulConfig get() {
    return provideContentfulConfig(provider.get(), developerSettingsProvider.get());
  }

  public static ContentfulConfigProviderFactory create(Provider<MarketVariantSelector> provider,
      Provider<AuthPreferences> developerSettingsProvider) {
    return new ContentfulConfigProviderFactory(provider, developerSettingsProvider);
  }

  /**
   * The config depends only on the selector and the developer settings passed in, through the
   * shared LocaleVariantProvider instance.
   */
  public static ContentfulConfig provideContentfulConfig(MarketVariantSelector selector,
      AuthPreferences developerSettings) {
    return Preconditions.checkNotNullFromProvides(
        LocaleVariantProvider.INSTANCE.createVariant(selector, developerSettings));
  }
}
