/*
 * Each public method sends to a fixed set of backends. trackEvent and trackScreen reach all three,
 * trackAction and trackState reach Adobe and the session recorder, and trackProperty reaches
 * Firebase only.
 */
package tracking

import analytics.CompositeAnalyticsTracker
import analytics.Event
import analytics.LocalizedString
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import com.adobe.marketing.mobile.MobileCore
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Hands each tracked event, screen and property on to the app's analytics backends: Adobe
 * (actions and states), Firebase Analytics (events, screens, user properties) and the session
 * recorder (events and screen names).
 */
class Link(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val sessionRecorder: AnalyticsTracker,
) : CompositeAnalyticsTracker {

    /**
     * Turns every parameter value into text with toString, so 5 is sent as "5" and a null value as
     * the string "null".
     */
    private fun Map<String, Any?>.asContextData() = mapValues { it.value.toString() }

    override fun track(event: Event) = trackEvent(event)

    override fun track(screen: LocalizedString) = trackScreen(screen)

    /**
     * Firebase gets the event first; trackAction then passes it on to Adobe and the session
     * recorder.
     */
    override fun trackEvent(event: Event) {
        firebaseAnalytics.logEvent(event.value, bundleOf(*event.params.asContextData().toList().toTypedArray()))
        trackAction(event)
    }

    override fun trackAction(event: Event) {
        MobileCore.trackAction(event.value, event.params.asContextData())
        sessionRecorder.logEvent(event)
    }

    override fun trackState(event: Event) {
        MobileCore.trackState(event.value, event.params.asContextData())
        sessionRecorder.logEvent(event)
    }

    override fun trackScreen(screen: LocalizedString) {
        // Screen parameters are added after the screen name, so a parameter with the same key as
        // the screen-name parameter replaces it.
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screen.value, *screen.params.toList().toTypedArray()),
        )
        MobileCore.trackState(screen.value, screen.params)
        sessionRecorder.tagScreen(screen)
    }

    override fun trackProperty(property: TrackingProperty) =
        firebaseAnalytics.setUserProperty(property.name, property.value)
}
