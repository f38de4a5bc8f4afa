/*
 * Shows offers in a horizontally paging list. The view inflates a RecyclerView layout into itself
 * and attaches the adapter, an item decoration and a PagerSnapHelper, so scrolling settles on one
 * item. Item clicks go to the listener passed in with the data.
 */
package uk.co.renmerex.dashboardmodule.dashboard.widget.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.PagerSnapHelper
import app.ui.bindings.RecyclerBinding
import app.ui.carousel.CarouselAdapter
import app.ui.carousel.CarouselItemDecoration
import dashboard.OfferListItem

class CarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The listener is read only when an item is clicked, so setItems must have run before any
     * click is handled.
     */
    private val adapter = CarouselAdapter {
        carouselItemClickListener(it)
    }

    private var binding = RecyclerBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private lateinit var carouselItemClickListener: (OfferListItem) -> (Unit)

    init {
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(CarouselItemDecoration(context))
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
    }

    /**
     * The listener is replaced on every call, together with the submitted list.
     */
    fun setItems(carouselItems: List<OfferListItem>, carouselItemClickListener: (OfferListItem) -> (Unit)) {
        adapter.submitList(carouselItems)
        this.carouselItemClickListener = carouselItemClickListener
    }
}
