/*
 * Holds the string ids the rewards screens read, some under names unlike their resources, e.g. ok
 * reads offers_ok_text and cancel reads offers_cancel.
 */
package resources

import com.garletra.india.R

/** Texts of the rewards tab, its list rows and the offers' active times and channels. */
object StringIds {
    val shareRewardsSubject = R.string.share_rewards_subject
    val shareRewardsMessage = R.string.share_rewards_message
    val VOUCHERS_LEFT = R.string.vouchers_left
    val EXPIRES_ON_DATE = R.string.expires_on_date
    val homeRewardsTitle = R.string.home_rewards_title
    val loadingOffersText = R.string.loading_offers_text
    val ok = R.string.offers_ok_text
    val shareChooserTitle = R.string.share_chooser_title
    val errorDialogTitle = R.string.offers_error_title
    val retry = R.string.offers_retry
    val cancel = R.string.offers_cancel
    val termsAndConditions = R.string.terms_and_conditions
    val offersTermsText = R.string.offers_terms_text
    /**
     * Holds the same id as termsAndConditions, so both names show the same text and one edit to
     * that text changes both.
     */
    val terms_and_conditions = R.string.terms_and_conditions
    /**
     * The active-time texts: a list separator, formats for a range, an until time and a from time,
     * and a prefix and suffixes for hours and days.
     */
    val listSeparator = R.string.active_time_list_separator
    val rangeFormat = R.string.active_time_range_format
    val untilTimeFormat = R.string.active_time_until_format
    val fromTimeFormat = R.string.active_time_from_format
    val schedulePrefix = R.string.active_time_schedule_prefix
    val hoursSuffix = R.string.active_time_hours_suffix
    val daysSuffix = R.string.active_time_days_suffix
    /**
     * The channel texts: a label for no channel, a label for each sub-channel and for none, and a
     * summary suffix.
     */
    val channelNoneLabel = R.string.channel_none_label
    val subChannelEmailLabel = R.string.sub_channel_email_label
    val subChannelWebLabel = R.string.sub_channel_web_label
    val subChannelAppLabel = R.string.sub_channel_app_label
    val subChannelSmsLabel = R.string.sub_channel_sms_label
    val subChannelPushLabel = R.string.sub_channel_push_label
    val subChannelNoneLabel = R.string.sub_channel_none_label
    val channelSummarySuffix = R.string.channel_summary_suffix
}
