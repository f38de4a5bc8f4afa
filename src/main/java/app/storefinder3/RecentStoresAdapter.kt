/*
 * RecyclerView adapter for recent stores, diffed with StoreDiffCallback. Each row shows the store
 * name and travel time text, and taps are reported through selectedListener. The diff callback
 * sends the new item as the change payload, so the payload overload binds from that item rather
 * than from the list position.
 */
package app.storefinder3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.storemap.RecentStoreItem
import databinding.RecentStoreItemBinding
import uk.co.renmerex.coremodule.model.OrderStore

class RecentStoresAdapter : ListAdapter<RecentStoreItem, RecyclerView.ViewHolder>(StoreDiffCallback) {

    /**
     * The listener is read when a tap happens, so setting or replacing it later also affects rows
     * already bound. While it is null, taps do nothing.
     */
    var selectedListener: OnStoreSelectedListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        StoreViewHolder(RecentStoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * adapterPosition is passed rather than the position argument. It can differ, for example it
     * is NO_POSITION (-1) while an update is pending, and in that case the click indicator is
     * hidden.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StoreViewHolder).bind(getItem(position), holder.adapterPosition)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            // Each payload is a whole RecentStoreItem and is bound in order, so the last one in
            // the list determines what the row shows.
            payloads.forEach {
                (holder as StoreViewHolder).bind(it as RecentStoreItem, holder.adapterPosition)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    interface OnStoreSelectedListener {
        fun onStoreSelected(selectedStore: OrderStore)
    }

    inner class StoreViewHolder(private val binding: RecentStoreItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(store: RecentStoreItem, position: Int) {
            when {
                // Only the row at position 0 with a non-empty store id shows the click
                // indicator; every other row hides it.
                store.orderStore.storeId.isNotEmpty() && position == 0 -> {
                    bindStore(store)
                    binding.recentStoreItemClick.isVisible = true
                }
                else -> {
                    bindStore(store)
                    binding.recentStoreItemClick.isVisible = false
                }
            }

            // The click listener is set again on every bind, so a recycled row reports the store
            // it currently shows.
            binding.root.setOnClickListener { onStoreClicked(store, it) }
        }

        private fun onStoreClicked(store: RecentStoreItem, view: View) {
            selectedListener?.onStoreSelected(store.orderStore)
        }

        private fun bindStore(store: RecentStoreItem) {
            binding.recentStoreName.text = store.orderStore.storeName
            binding.recentStoreTravelTime.text = store.travelTimeDesc
        }
    }
}
