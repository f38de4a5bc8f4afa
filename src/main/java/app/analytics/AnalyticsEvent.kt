/*
 * Defines analytics events as instances of an open Event type that carries a name string and a
 * parameter map. Events with no parameters are singleton objects, and events with one parameter
 * are data classes that put their single argument into the map under a fixed key.
 */
package app.analytics

import analytics.Event

open class AnalyticsEvent(
    override val value: String,
    override val params: Map<String, Any> = emptyMap(),
) : Event {
    object AddWallet : AnalyticsEvent(value = "add_wallet")

    object TransactionsViewedEvent : AnalyticsEvent(value = "transactions_viewed")

    /**
     * Session implements Event directly, so it is not an AnalyticsEvent, and its params getter
     * returns an empty map on each read.
     */
    enum class Session(override val value: String) : Event {
        FORCED_LOGOUT("forced_logout");

        override val params: Map<String, Any?> get() = emptyMap()
    }

    data class ScreenViewed(val screenName: String) : AnalyticsEvent(
        value = "screen_viewed",
        params = mapOf("screen_name" to screenName),
    )

    /** An onboarding page shown, by its page name. */
    data class PageViewed(val pageName: String) : AnalyticsEvent(
        value = "onboarding_page_viewed",
        params = mapOf("page_name" to pageName),
    )

    data class AddRewardSuccessScanAtTill(val reward: String) : AnalyticsEvent(
        value = "add_reward_success_scan_at_till",
        params = mapOf("reward" to reward),
    )

    data class AddRewardFailureScanAtTill(val reward: String) : AnalyticsEvent(
        value = "add_reward_failure_scan_at_till",
        params = mapOf("reward" to reward),
    )
}
