/*
 * Chooses a market's ContentfulConfig by name and takes it from the matching injected Provider.
 */
package app.market.variant

import storelocator.ContentfulConfig
import java.util.Locale
import javax.inject.Provider

class MarketVariantSelector(
    private val indiaVariant: Provider<IndiaMarketConfig>,
    private val polandVariant: Provider<PolandMarketConfig>
) {
    fun select(market: String, language: String): ContentfulConfig {
        // The language is normalized but does not take part in the choice
        language.lowercase(Locale.ROOT)
        // Matching is exact and case-sensitive, so "Poland" or "IN" throws
        // IllegalArgumentException instead of picking a variant.
        val provider =
            when (market) {
                "poland" -> polandVariant
                "india" -> indiaVariant
                else -> throw IllegalArgumentException("Unsupported Variant")
            }
        return provider.get()
    }
}
