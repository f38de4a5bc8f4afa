/*
 * Each value is a string resource id, an Int and not text; it has to be resolved against a Context
 * before it can be shown.
 */
package cr

import com.garletra.india.R

/** Texts the rewards tab's view model posts. */
object StringIds {
    val cexHeader = R.string.cex_rewards_button
    val ukHeader = R.string.uk_rewards_button
    val optInError = R.string.opt_in_error
    val giftingOnlyPopupTitle = R.string.gifting_only_popup_title
    val giftingOnlyPopupMessage = R.string.gifting_only_popup_message
    val sharePopupTitle = R.string.share_popup_title
}
