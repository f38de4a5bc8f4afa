/*
 * Names screens as LocalizedString values; LoyaltyCardDetails keeps the default empty parameter
 * map.
 */
package app.analytics

import analytics.LocalizedString

open class ScreenEvent(
    override val value: String,
    override val params: Map<String, String> = emptyMap(),
) : LocalizedString {

    object LoyaltyCardDetails : ScreenEvent(value = "Loyalty Card Details")
}
