package app.di

import app.market.variant.MarketVariantSelector
import storelocator.ContentfulConfig
import java.util.Locale

object LocaleVariantProvider {
    fun createVariant(factory: MarketVariantSelector): ContentfulConfig {
        val language = Locale.getDefault().language
        // The market is fixed; only the language follows the device's default locale at call time.
        return factory.select(
            marketLocale = "india",
            local = language
        )
    }
}
