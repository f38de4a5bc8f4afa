/*
 * Formats a points amount as plural text with the POINTS id, passing the signed amount through
 * unchanged.
 */
package app.pointshistory

import app.resource.ids.PluralIds
import formatting2.QuantityFormatter

class PointsFormatter(private val pluralStringFormatter: QuantityFormatter) {

    fun formatPoints(amount: Int): String =
        pluralStringFormatter.formatPlural(amount, PluralIds.POINTS)
}
