/*
 * Shows carousel cards in a RecyclerView ListAdapter and diffs list updates with
 * OfferDiffCallback. getItemViewType maps each item to a view type ordinal. onCreateViewHolder
 * turns that ordinal back into the enum to inflate the matching binding. onBindViewHolder fills
 * card holders with the image, the title and the click callback passed to the constructor.
 */
package app.ui.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.ItemCardBinding
import app.ui.bindings.LottieCardBinding
import dashboard.DashboardItem
import dashboard.OfferListItem
import imaging.loadImage

class CarouselAdapter(private val itemClick: (DashboardItem.BackgroundItem) -> Unit) : ListAdapter<OfferListItem, RecyclerView.ViewHolder>(
        OfferDiffCallback) {

    /**
     * The returned ordinal is the viewType that onCreateViewHolder later uses to pick a layout.
     */
    override fun getItemViewType(position: Int) =
            when (getItem(position)) {
                is DashboardItem.BackgroundItem -> ItemViewType.CarouselCard.ordinal
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val child = getItem(position)

        // The cast holds because getItemViewType gives BackgroundItem positions the CarouselCard
        // type, whose holder is a CarouselCardViewHolder.
        when (child) {
            is DashboardItem.BackgroundItem -> {
                (holder as CarouselCardViewHolder).bind(child)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        // The viewType indexes values() directly, so a value outside the enum's range would throw
        // ArrayIndexOutOfBoundsException.
        return when (ItemViewType.values()[viewType]) {
            ItemViewType.CarouselCard -> {
                CarouselCardViewHolder(ItemCardBinding.inflate(layoutInflater, parent, false))
            }
            ItemViewType.CarouselLoading -> {
                CarouselLoadingViewHolder(LottieCardBinding.inflate(layoutInflater, parent, false))
            }
        }

    }

    enum class ItemViewType {
        CarouselCard, CarouselLoading
    }

    inner class CarouselCardViewHolder(private val binding: ItemCardBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(carouselCard: DashboardItem.BackgroundItem) {
            with(binding) {
                // The listener is replaced on every bind, so a recycled holder reports the item it
                // now shows, not an earlier one.
                root.setOnClickListener {
                    itemClick(carouselCard)
                }
                image.loadImage(carouselCard.imageUrl, null)
                title.text = carouselCard.title
            }
        }
    }

    inner class CarouselLoadingViewHolder(private val binding: LottieCardBinding) : RecyclerView.ViewHolder(binding.root)
}
