package app.di

import app.market.variant.MarketVariantSelector
import app.settings3.AuthPreferences
import storelocator.ContentfulConfig
import java.util.Locale

object LocaleVariantProvider {
    fun createVariant(factory: MarketVariantSelector, developerSettingsStorage: AuthPreferences): ContentfulConfig {
        val language = Locale.getDefault().language
        // The market is the one picked in the developer settings, read at call time ("india"
        // until one is picked); the language follows the device's default locale.
        return factory.select(
            market = developerSettingsStorage.getMarket() ?: "india",
            language = language
        )
    }
}
