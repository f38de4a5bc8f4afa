package app.ui

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import logging.Logger
import kotlin.math.abs

/** @param onExpanded called when the AppBarLayout starts expanding again after being fully collapsed
 * @param onCollapsed called when the AppBarLayout is fully collapsed */
fun AppBarLayout.addCollapseExpandListener(
    onExpanded: (() -> Unit)? = null,
    onCollapsed: (() -> Unit)? = null
) {
    this.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
        // wasCollapsed makes onExpanded fire only once after a full collapse, not on every upward
        // scroll.
        private var wasCollapsed = false
        private var previousAbs = 0

        override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
            // The offset is 0 when fully expanded and negative while collapsing. For example, -120
            // with a range of 300 gives abs 120.
            val abs = abs(i)
            val max = appBarLayout.totalScrollRange
            when {
                // fully expanded - Do nothing
                abs == 0 -> return

                // currently scrolling up and previous abs value > new abs value
                previousAbs > abs && wasCollapsed -> {
                    wasCollapsed = false

                    onExpanded?.invoke()
                    Logger.debug("AppBarLayout expanded")
                }

                // scroll down fully
                previousAbs < abs && abs == max -> {
                    wasCollapsed = true

                    onCollapsed?.invoke()
                    Logger.debug("AppBarLayout collapsed")
                }
            }

            // The early return at abs 0 skips this, so previousAbs keeps the last non-zero offset.
            previousAbs = abs
        }
    })
}

/** Sets the alpha of a view using the [AppBarLayout] offset and total scroll range.
 * @param view the view to change the alpha of
 * @param fadeMultiplier the modifier to control how much to fade the [view] */
fun AppBarLayout.addFadeOnScroll(view: View, fadeMultiplier: FadeMultiplier) {
    // For example, DASHBOARD (1.6) at offset -150 of 300 gives 1 - 1.6 * 0.5 = 0.2. The view
    // reaches 0 at 62.5% of the range.
    this.addOnOffsetChangedListener { appBar, offset ->
        view.alpha = 1f - (fadeMultiplier.multiplier * abs(offset.toFloat() / appBar.totalScrollRange))
    }
}

/**
 * The listeners above, called with the app bar as their first argument.
 */
object AppBarScrollListeners {
    fun addFadeOnScroll(appBarLayout: AppBarLayout, view: View, multiplier: FadeMultiplier) =
        appBarLayout.addFadeOnScroll(view, multiplier)

    /** The one listener hears both the collapse and the expansion. */
    fun addCollapseExpandListener(appBarLayout: AppBarLayout, listener: () -> Unit) =
        appBarLayout.addCollapseExpandListener(onExpanded = listener, onCollapsed = listener)
}
