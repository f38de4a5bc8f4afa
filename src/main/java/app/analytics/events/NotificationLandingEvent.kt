/*
 * A landing event with one subclass that sets a fixed value and a one-entry params map keyed by
 * campaign reference; it implements LocalizedString.
 */
package app.analytics.events

import analytics.LocalizedString

open class NotificationLandingEvent(
    override val value: String,
    override val params: Map<String, String>
) : LocalizedString {
    data class NotificationLanding(
        val campaignReference: String,
    ) : NotificationLandingEvent(
        value = "Campaign Landing",
        params = mapOf("campaignReference" to campaignReference)
    )
}
