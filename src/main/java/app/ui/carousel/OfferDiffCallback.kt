/*
 * Tells DiffUtil that any two BackgroundItems are the same item, so differences between them show
 * as content updates judged by equality.
 */
package app.ui.carousel

import androidx.recyclerview.widget.DiffUtil
import dashboard.DashboardItem
import dashboard.OfferListItem

object OfferDiffCallback : DiffUtil.ItemCallback<OfferListItem>() {

    override fun areItemsTheSame(oldItem: OfferListItem, newItem: OfferListItem) =
            when (oldItem) {
                is DashboardItem.BackgroundItem -> {
                    newItem is DashboardItem.BackgroundItem
                }
            }

    override fun areContentsTheSame(oldItem: OfferListItem, newItem: OfferListItem) =
            oldItem == newItem
}
