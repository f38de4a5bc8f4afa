package offers

import androidx.recyclerview.widget.DiffUtil
import activeoffers.ActiveOffer

object ActiveOffersDiffCallback : DiffUtil.ItemCallback<ActiveOffer>() {
    override fun areItemsTheSame(oldItem: ActiveOffer, newItem: ActiveOffer): Boolean {
        // Items of the same type count as the same item; areContentsTheSame() does the
        // actual comparison
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(oldItem: ActiveOffer, newItem: ActiveOffer): Boolean =
        oldItem == newItem

    /**
     * The payload is the whole new item, so any content change reaches the adapter's payload
     * branch, not a bind without payloads.
     */
    override fun getChangePayload(oldItem: ActiveOffer, newItem: ActiveOffer): Any? = newItem
}
