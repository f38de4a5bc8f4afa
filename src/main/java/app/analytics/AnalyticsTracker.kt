package app.analytics

import analytics.Event
import analytics.LocalizedString
import analytics.UxAnalytics
import android.view.View

/**
 * A session-recording backend. As [UxAnalytics], the first screen view starts recording and the
 * views handed in are occluded.
 */
interface AnalyticsTracker : UxAnalytics {
    fun occludeSensitiveViews(vararg views: View)

    fun start()

    fun logEvent(event: Event)

    fun tagScreen(screen: LocalizedString)

    override fun trackScreenView() = start()

    override fun trackViews(vararg views: View) = occludeSensitiveViews(*views)

    override fun track(vararg views: View) = occludeSensitiveViews(*views)
}
