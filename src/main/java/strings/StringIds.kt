package strings

import com.garletra.india.R

/** Section titles, expiry texts and the share error of the offers list. */
object StringIds {
    val NON_SHAREABLE_VOUCHERS_ERROR = R.string.non_shareable_vouchers_error
    val expiredOn = R.string.expired_on
    val expiresOn = R.string.expires_on
    val yourOffersTitle = R.string.your_offers_title
    val webOffersTitle = R.string.web_offers_title
    val smsOffersTitle = R.string.sms_offers_title
    val appEmailOffersTitle = R.string.app_email_offers_title
    val promotionsTitle = R.string.promotions_title
    val expiredOffersTitle = R.string.your_rewards_list_expired_offers_header
}
