package analytics

import android.view.View

/**
 * Session recording: starts it on the first screen and hides sensitive views from it.
 */
interface UxAnalytics {
    fun trackScreenView()

    fun trackViews(vararg views: View)

    fun track(vararg views: View)
}
