/*
 * Draws a horizontal row of page dots, with one ImageView per page and at most one showing the
 * active drawable. The page count and whether to highlight the first dot come from XML attributes,
 * read once at construction. setupIndicators builds the dots, and setCurrentIndicator then swaps
 * the drawables on the existing children by index.
 */
package uk.co.renmerex.welcomemodule.onboarding.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import resources.R

class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PageIndicatorView,
            defStyleAttr,
            0,
        )

        // Initialize with default values in the case attributes have not yet been set
        var count = 0
        var selectFirst = false

        // The reads sit inside try so the TypedArray is recycled even if a read throws. A missing
        // attribute leaves count at 0 and selectFirst false.
        try {
            count = typedArray.getInt(R.styleable.PageIndicatorView_count, count)
            selectFirst = typedArray.getBoolean(
                R.styleable.PageIndicatorView_selectFirst,
                selectFirst,
            )
        } finally {
            typedArray.recycle()
        }

        // With a count of 1, no dots are created, so selecting index 0 afterwards changes nothing.
        setupIndicators(count)
        // If specified, select the first indicator. 0 index refers to the first indicator.
        if (selectFirst && count > 0)
            setCurrentIndicator(0)
    }

    /**
     * Converts dp to pixels and truncates the result: 4dp at density 2.75 gives 11.0, which
     * becomes 11.
     */
    private fun Float.toPixels(): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            resources.displayMetrics,
        ).toInt()

    /**
     * An index outside 0 until childCount leaves every dot inactive, and children that are not
     * ImageViews are skipped.
     */
    fun setCurrentIndicator(selected: Int) {
        val childCount = childCount
        for (index in 0 until childCount) {
            (getChildAt(index) as? ImageView)?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (selected == index) R.drawable.active_indicator else R.drawable.inactive_indicator,
                ),
            )
        }
    }

    /**
     * Appends dots without removing existing children, so a second call adds more. All dots share
     * one LayoutParams instance.
     */
    fun setupIndicators(count: Int) {
        val params = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            marginStart = 4.0f.toPixels()
            marginEnd = 4.0f.toPixels()
        }

        // Only counts above 1 produce dots.
        if (count > 1) {
            repeat(count) {
                addView(
                    ImageView(context).apply {
                        layoutParams = params
                        setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.inactive_indicator),
                        )
                    },
                )
            }
        }
    }
}
