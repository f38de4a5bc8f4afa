package uk.co.renmerex.yourrewardsmodule.domain.model

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * The texts of the beans header for a scheme of numberOfBeansOnScheme beans: the collect-more text
 * while collecting, and the next-soon text once one bean short. The header reads them as maxBeans,
 * collectMore and nextDrinkFree.
 */
@Parcelize
data class MotivationalHeader(
    val numberOfBeansOnScheme: Int,
    val collectMoreText: String,
    @StringRes val nextSoonText: Int,
) : Parcelable {
    val maxBeans: Int get() = numberOfBeansOnScheme
    val collectMore: String get() = collectMoreText
    val nextDrinkFree: Int get() = nextSoonText
}
