/*
 * Formats a free-drinks count from a redemption amount, deriving the count differently when the
 * app region is the UK.
 */
package app.pointshistory

import app.resource.ids.PluralIds
import formatting2.QuantityFormatter
import region.Region
import region.RegionHolder

class FreeDrinksFormatter(
    private val pluralStringFormatter: QuantityFormatter,
    private val getOriginApp: RegionHolder
) {

    fun formatFreeDrinks(amount: Int): String {
        // In the UK the absolute amount is integer-divided by 8, so -20 gives 2; elsewhere the
        // raw, possibly negative, amount is passed on.
        val absAmount = Math.abs(amount)
        val isUk = getOriginApp.region == Region.UK

        return pluralStringFormatter.formatPlural(
            quantity = if (isUk) (absAmount / 8) else amount,
            stringRes = PluralIds.FREE_DRINKS
        )
    }
}
