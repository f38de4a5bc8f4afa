/*
 * Open event type whose subclasses each fix an analytics event name and build the parameter map
 * from their constructor values, so callers pass only a campaign reference or a tapped URL.
 */
package app.analytics.events

import analytics.Event

open class CampaignLandingEvent(
    override val value: String,
    override val params: Map<String, Any>,
) : Event {
    data class NotificationLandingShare(
        val campaignReference: String,
    ) : CampaignLandingEvent(
        value = "campaign_landing_share_tap",
        params = mapOf("campaignReference" to campaignReference),
    )

    /**
     * A null url gives an empty parameter map rather than a map holding a null entry; the
     * secondary CTA event below does the same.
     */
    data class CampaignLandingCtaTapped(val url: String?) :
        CampaignLandingEvent(
            value = "campaign_landing_cta_tap",
            params = url?.let { mapOf("url" to it) } ?: mapOf()
        )

    data class CampaignLandingSecondaryCtaTapped(val url: String?) :
        CampaignLandingEvent(
            value = "campaign_landing_secondary_cta_tap",
            params = url?.let { mapOf("url" to it) } ?: mapOf()
        )

    data class CampaignLandingLinkTapped(val url: String) :
        CampaignLandingEvent(
            value = "campaign_landing_link_tap",
            params = mapOf("url" to url)
        )
}
