/*
 * Tells DiffUtil how to compare store list entries: any two entries of the same concrete class
 * count as the same item, and the new entry is the change payload.
 */
package app.storefinder3

import androidx.recyclerview.widget.DiffUtil

class StoreDiffCallback2 : DiffUtil.ItemCallback<StoreAdapterItem>() {
    override fun areItemsTheSame(oldItem: StoreAdapterItem, newItem: StoreAdapterItem): Boolean {
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: StoreAdapterItem,
        newItem: StoreAdapterItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: StoreAdapterItem, newItem: StoreAdapterItem): Any? {
        return newItem
    }
}
