/*
 * Shows a RecyclerView list of ActiveOffer rows. Each row's title goes into the binding's text
 * view, and its icon is handed to OfferIconRenderer. ListAdapter diffs submitted lists with
 * ActiveOffersDiffCallback. Both bind overloads funnel into bindItem, whose cast holds because
 * onCreateViewHolder creates only ActiveOffersViewHolder.
 */
package offers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import offersbinding.ItemActiveOffersBinding
import app.offericons.OfferIconRenderer
import activeoffers.ActiveOffer

class ActiveOffersAdapter(
    private val offerIconRenderer: OfferIconRenderer
) : ListAdapter<ActiveOffer, RecyclerView.ViewHolder>(ActiveOffersDiffCallback) {

    inner class ActiveOffersViewHolder(
        private val binding: ItemActiveOffersBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(activeOffersItem: ActiveOffer) {
            binding.offersTitle.text = activeOffersItem.title
            offerIconRenderer.render(binding.offersImage, activeOffersItem.icon)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        bindItem(holder, item)
    }

    /**
     * With payloads present, the row is fully rebound from the current item and the payload
     * contents are ignored. An empty payload list defers to the base class, which calls the
     * two-argument overload.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            bindItem(holder, item)
        }
    }

    private fun bindItem(holder: RecyclerView.ViewHolder, activeOffer: ActiveOffer) {
        (holder as ActiveOffersViewHolder).bind(activeOffer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemActiveOffersBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ActiveOffersViewHolder(binding)
    }
}
