/*
 * Models screen-view analytics as an open LocalizedString type with a display title and string
 * params. Fixed screens and pop-ups are singleton objects, and the two voucher pop-ups are data
 * classes carrying valid and invalid selection strings. Constants holds the param keys shared with
 * AnalyticsEvent.
 */
package analytics.events

import analytics.LocalizedString

open class AnalyticsScreenEvent(
    override val value: String,
    override val params: Map<String, String> = emptyMap(),
) : LocalizedString {

    object PelreMexScreen : AnalyticsScreenEvent(
        value = "Your Rewards",
    )

    object RewardAcceptedPopUp : AnalyticsScreenEvent(
        value = "Reward Accepted Pop-up",
    )

    object HowGiftingWorksPopUp : AnalyticsScreenEvent(
        value = "How Does Gifting Work Pop-up",
    )

    object AboutOffers : AnalyticsScreenEvent(
        value = "About Offers",
    )

    /**
     * Both voucher strings go under separate keys, so one event records the valid and invalid
     * selections together; data class equality compares these two strings.
     */
    data class RewardCannotBeGiftedPopUp(
        private val selectedVouchersValid: String,
        private val selectedVouchersInvalid: String,
    ) : AnalyticsScreenEvent(
        "Rewards can't be gifted pop-up",
        mapOf(
            Constants.VOUCHERS_SELECTED_INVALID to selectedVouchersInvalid,
            Constants.VOUCHERS_SELECTED_VALID to selectedVouchersValid,
        ),
    )

    data class RewardCannotBeUsedAtTillPopUp(
        private val selectedVouchersValid: String,
        private val selectedVouchersInvalid: String,
    ) : AnalyticsScreenEvent(
        "Rewards can't be used at till Pop-up",
        mapOf(
            Constants.VOUCHERS_SELECTED_INVALID to selectedVouchersInvalid,
            Constants.VOUCHERS_SELECTED_VALID to selectedVouchersValid,
        ),
    )
}

/**
 * NAME and CODE are the param keys used by AnalyticsEvent, and the voucher keys are used by the
 * two pop-up screen events.
 */
object Constants {
    const val NAME = "name"
    const val CODE = "code"
    const val VOUCHERS_SELECTED_VALID = "vouchers_selected_valid"
    const val VOUCHERS_SELECTED_INVALID = "vouchers_selected_invalid"
}
