/*
 * Sizes and spaces carousel items. When there are several items, each is set to 85% of the screen
 * width. Horizontal offsets use the edge margin at the list ends and the item margin between
 * cards. Vertical offsets copy the item's own top and bottom margins.
 */
package app.ui.carousel

import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import carousel.R

class CarouselItemDecoration(private val context : Context) : RecyclerView.ItemDecoration() {

    companion object {
        const val CAROUSEL_SCREEN_MULTIPLIER = 0.85f
    }

    private var displayMetrics = DisplayMetrics()

    init {
        displayMetrics = context.resources.displayMetrics
    }

    override fun getItemOffsets(outRect: Rect, view: View, recyclerView: RecyclerView, state : RecyclerView.State) {

        // Despite its name, this value is the width given to the item. For example, a 1080 px wide
        // screen with several items gives 1080 × 0.85 = 918 px.
        val margin = if (state.itemCount == 1) {
            // if the list has one item, keep the view's own width
            view.layoutParams.width.toFloat()
        } else {
            displayMetrics.widthPixels * CAROUSEL_SCREEN_MULTIPLIER
        }

        // The first item gets the edge margin at its start and the last item at its end. With one
        // item, both sides use the edge margin.
        val adapterPos = recyclerView.getChildAdapterPosition(view)
        val startMargin = context.resources.getDimensionPixelSize(
                if (adapterPos == 0) {
                    R.dimen.carousel_edge_margin
                } else {
                    R.dimen.carousel_item_margin
                })

        val endMargin = context.resources.getDimensionPixelSize(
                if (adapterPos == state.itemCount -1) {
                    R.dimen.carousel_edge_margin
                } else {
                    R.dimen.carousel_item_margin
                })

        view.layoutParams.width = margin.toInt()

        val spacing = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        val spacing2 = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

        outRect.set(startMargin, spacing, endMargin, spacing2)

    }
}
