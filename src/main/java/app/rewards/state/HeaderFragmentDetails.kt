/*
 * Header data for the rewards screen: scheme size, beans per row, subtitle and next-drink label
 * id.
 */
package app.rewards.state

import androidx.annotation.StringRes
import app.resource.ids.LabelIds

data class HeaderFragmentDetails(
    val numberOfBeansOnScheme: Int = 0,
    val maxBeansPerRow: Int = 0,
    val collectMoreText: String = "",
    @StringRes val nexFreeDrinkText: Int = LabelIds.nextFreeDrinkText,
)
