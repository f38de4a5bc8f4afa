package app.rewards.diffing

import androidx.recyclerview.widget.DiffUtil
import uk.co.renmerex.yourrewardsmodule.domain.model.RewardsHistoryItem

/**
 * History rows are values: equal rows are the same row.
 */
object HistoryItemDiffCallback : DiffUtil.ItemCallback<RewardsHistoryItem>() {
    override fun areItemsTheSame(oldItem: RewardsHistoryItem, newItem: RewardsHistoryItem) = oldItem == newItem

    override fun areContentsTheSame(oldItem: RewardsHistoryItem, newItem: RewardsHistoryItem) = oldItem == newItem
}
