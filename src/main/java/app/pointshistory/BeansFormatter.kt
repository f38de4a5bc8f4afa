/*
 * Turns a transaction's bean breakdown into display text, with one formatted plural line for each
 * bean kind that has a nonzero entry. formatBeans checks five point codes in a fixed order and
 * formats each match with the injected quantity formatter. It joins the results with newlines, and
 * falls back to the overall amount when nothing matched. It keeps no state between calls.
 */
package app.pointshistory

import app.resource.ids.PluralIds
import formatting2.QuantityFormatter
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction.Point

class BeansFormatter(private val pluralStringFormatter: QuantityFormatter) {

    /**
     * Only the first nonzero entry per code counts, and later entries with the same code are
     * ignored. Example: points [STANDARD 5, GREEN 0, GREEN 2] give two lines, standard 5 then
     * green 2.
     */
    fun formatBeans(amount: Int, points: List<Point>): String {
        val standardBeans =
            points.firstOrNull { it.code == Point.Code.STANDARD_BEAN && it.amount != 0 }?.let {
                pluralStringFormatter.formatPlural(it.amount, PluralIds.STANDARD_BEANS)
            }
        val greenBeans =
            points.firstOrNull { it.code == Point.Code.GREEN_BEAN && it.amount != 0 }?.let {
                pluralStringFormatter.formatPlural(it.amount, PluralIds.GREEN_BEANS)
            }
        val promotionalBeans =
            points.firstOrNull { it.code == Point.Code.PROMOTIONAL_BEAN && it.amount != 0 }?.let {
                pluralStringFormatter.formatPlural(it.amount, PluralIds.PROMOTIONAL_BEANS)
            }
        // RAF and express beans reuse the standard-bean plural id, so they read the same as
        // standard beans.
        val rafBeans = points.firstOrNull { it.code == Point.Code.RAF_BEAN && it.amount != 0 }?.let {
            pluralStringFormatter.formatPlural(it.amount, PluralIds.STANDARD_BEANS)
        }
        val expressBeans =
            points.firstOrNull { it.code == Point.Code.EXPRESS_BEAN && it.amount != 0 }?.let {
                pluralStringFormatter.formatPlural(it.amount, PluralIds.STANDARD_BEANS)
            }

        return listOfNotNull(
            standardBeans,
            greenBeans,
            promotionalBeans,
            rafBeans,
            expressBeans
        )
        .takeIf { it.isNotEmpty() }
        ?.joinToString(separator = "\n")
            ?: pluralStringFormatter.formatPlural(amount, PluralIds.STANDARD_BEANS)
    }
}
