package app.analytics

import app.tracking.Event

/**
 * Events without extra data use an empty params map; reward events carry the reward under key
 * "reward".
 */
open class AnalyticsEvent(
    override val value: String,
    override val params: Map<String, Any> = emptyMap(),
) : Event {
    object AddWallet : AnalyticsEvent(value = "add_wallet")
    data class AddRewardSuccessScanAtTill(val reward: String) : AnalyticsEvent(
        value = "add_reward_success_scan_at_till",
        params = mapOf("reward" to reward),
    )

    data class AddRewardFailureScanAtTill(val reward: String) : AnalyticsEvent(
        value = "add_reward_failure_scan_at_till",
        params = mapOf("reward" to reward),
    )
}
