package dashboard

import androidx.recyclerview.widget.DiffUtil

object DashboardItemDiff : DiffUtil.ItemCallback<DashboardItem>() {
    override fun areItemsTheSame(oldItem: DashboardItem, newItem: DashboardItem) =
            oldItem.javaClass == newItem.javaClass //if type is the same then it is the same entity

    /**
     * Uses the data-class equals, which covers only constructor properties.
     */
    override fun areContentsTheSame(oldItem: DashboardItem, newItem: DashboardItem) =
            oldItem == newItem

    /**
     * The payload is the new item itself, handed to the adapter for a partial rebind.
     */
    override fun getChangePayload(oldItem: DashboardItem, newItem: DashboardItem) = newItem

}
