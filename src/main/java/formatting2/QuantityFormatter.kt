/*
 * Formats plural resources for a count, which both picks the plural form and fills the format
 * argument.
 */
package formatting2

import androidx.annotation.PluralsRes
import app.di.context.ResourceStrings
import kotlin.math.abs

class QuantityFormatter(private val stringProvider: ResourceStrings) {

    fun formatPlural(quantity: Int, @PluralsRes stringRes: Int): String {
        // So -3 formats like 3.
        val safeQuantity = abs(quantity)

        return stringProvider.getPluralString(
            stringRes,
            safeQuantity,
            safeQuantity
        )
    }
}
