package uk.co.renmerex.yourrewardsmodule.domain.model

import androidx.annotation.DrawableRes

/**
 * One row of the rewards history list: a day's heading or a transaction.
 */
sealed class RewardsHistoryItem {
    data class Section(val title: String) : RewardsHistoryItem()

    /** A transaction at a store: the title and code show only when there is a code. */
    data class DetailedItem(
        val title: String,
        val code: String,
        val description: String,
        @DrawableRes val imageRes: Int,
        val usedVouchers: List<Transaction.UsedVoucher>,
    ) : RewardsHistoryItem()

    data class SingleLineItem(val text: String, @DrawableRes val imageRes: Int) : RewardsHistoryItem()

    /** The text followed by its highlighted part. */
    data class HighLightedItem(
        val text: String,
        val highlight: String,
        @DrawableRes val imageRes: Int,
    ) : RewardsHistoryItem()
}
