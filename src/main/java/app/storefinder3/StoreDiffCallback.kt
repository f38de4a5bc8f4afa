/*
 * DiffUtil callback for RecentStoreItem. Rows match by concrete class only and contents are
 * compared with equals. On a change, the payload is the new item, which RecentStoresAdapter binds
 * directly.
 */
package app.storefinder3

import androidx.recyclerview.widget.DiffUtil
import app.storemap.RecentStoreItem

object StoreDiffCallback : DiffUtil.ItemCallback<RecentStoreItem>() {

    override fun getChangePayload(oldItem: RecentStoreItem, newItem: RecentStoreItem): Any = newItem

    override fun areItemsTheSame(oldItem: RecentStoreItem, newItem: RecentStoreItem) =
        oldItem::class.java == newItem::class.java

    override fun areContentsTheSame(oldItem: RecentStoreItem, newItem: RecentStoreItem): Boolean =
        oldItem == newItem
}
