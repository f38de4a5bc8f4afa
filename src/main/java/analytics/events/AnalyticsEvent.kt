/*
 * Models analytics events as an open Event type with a name and a parameter map. Fixed events are
 * singleton objects, while the two offer-apply outcomes are data classes whose argument becomes
 * their only param.
 */
package analytics.events

import analytics.Event

open class AnalyticsEvent(
    override val value: String,
    override val params: Map<String, Any> = emptyMap(),
) : Event {
    object OfferTermsConditionsLink : AnalyticsEvent("offer_terms_conditions_link")
    object GiftARewardButton : AnalyticsEvent("gift_a_reward_button")
    object GiftARewardButtonFail : AnalyticsEvent("gift_a_reward_button_fail")
    data class ApplyOfferSuccess(
        private val name: String,
    ) : AnalyticsEvent("offer_apply", mapOf(Constants.NAME to name))

    data class ApplyOfferFailure(
        private val code: String,
    ) : AnalyticsEvent("offer_apply_failure", mapOf(Constants.CODE to code))
}
