/*
 * Rewards-tab action events for analytics: each subclass fixes its event name, and params stay
 * empty unless the subclass carries a value.
 */
package analytics.events

import analytics.Event

/**
 * What the user does on the rewards tab.
 */
open class OffersActionEvent(
    override val value: String,
    override val params: Map<String, Any?> = emptyMap(),
) : Event {
    /**
     * The code goes under the key error_code, e.g. OptInFailed("500") sends params
     * {error_code=500}.
     */
    data class OptInFailed(val errorCode: String) :
        OffersActionEvent("offers_opt_in_failed", mapOf("error_code" to errorCode))

    /**
     * All voucher names travel as one string under the key vouchers.
     */
    data class VouchersOptedIn(val voucherNames: String) :
        OffersActionEvent("offers_vouchers_opted_in", mapOf("vouchers" to voucherNames))

    object ShareRewardsClicked : OffersActionEvent("offers_share_rewards_clicked")

    object RewardSharingClicked : OffersActionEvent("offers_reward_sharing_clicked")

    object OffersViewAction : OffersActionEvent("offers_terms_clicked")
}
