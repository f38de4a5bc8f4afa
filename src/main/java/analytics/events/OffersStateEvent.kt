/*
 * Rewards-tab state events for analytics, each with a fixed event name; only the gifting-only
 * popup event carries parameters.
 */
package analytics.events

import analytics.Event

/**
 * What the rewards tab shows the user.
 */
open class OffersStateEvent(
    override val value: String,
    override val params: Map<String, Any?> = emptyMap(),
) : Event {
    object OffersScreenViewed : OffersStateEvent("offers_screen_viewed")

    object RewardAcceptedDialogShown : OffersStateEvent("offers_reward_accepted_dialog_shown")

    /**
     * Both strings go under fixed keys, other_vouchers and gifting_only_vouchers, so the popup
     * reports both voucher groups in one event.
     */
    data class GiftingOnlyPopupShown(val otherVouchers: String, val giftingOnlyVouchers: String) :
        OffersStateEvent(
            "offers_gifting_only_popup_shown",
            mapOf("other_vouchers" to otherVouchers, "gifting_only_vouchers" to giftingOnlyVouchers),
        )

    object RewardShareDialogShown : OffersStateEvent("offers_reward_share_dialog_shown")
}
