package analytics

import tracking.TrackingProperty

/**
 * The one tracker the app's screens report to; it hands each call on to every analytics backend.
 */
interface CompositeAnalyticsTracker {
    fun track(event: Event)

    fun track(screen: LocalizedString)

    fun trackEvent(event: Event)

    fun trackAction(event: Event)

    fun trackState(event: Event)

    fun trackScreen(screen: LocalizedString)

    fun trackProperty(property: TrackingProperty)
}
