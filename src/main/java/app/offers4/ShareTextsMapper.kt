/*
 * Builds the subject and message for sharing a referral, filling a message resource with the
 * pair's first value, the promoter code, a plural-formatted reward amount and the pair's second
 * value, in that order.
 */
package app.offers4

import app.di.context.ResourceStrings
import formatting2.QuantityFormatter
import resources.PatternIds
import resources.StringIds
import uk.co.renmerex.coremodule.loyalty.model.ReferralCodeResult

class ShareTextsMapper(
    private val stringProvider: ResourceStrings,
    private val pluralStringFormatter: QuantityFormatter,
) {
    fun createShareTexts(
        referralCodeResult: ReferralCodeResult,
        shareLinkAndCode: Pair<String, String>,
    ): ShareRewardsShareTexts {
        val shareTextSubject = stringProvider.getString(StringIds.shareRewardsSubject)
        // requireNotNull throws IllegalArgumentException when there is no beansReferral, so
        // missing data stops here before any message is formatted.
        val senderReward = requireNotNull(referralCodeResult.promoterReferrals.beansReferral)
        val shareTextMessage = stringProvider.getString(
            StringIds.shareRewardsMessage,
            shareLinkAndCode.first,
            referralCodeResult.promoterCode,
            pluralStringFormatter.formatPlural(
                senderReward.firstTransactionValue.toInt(), PatternIds.beans,
            ),
            shareLinkAndCode.second,
        )
        return ShareRewardsShareTexts(shareTextSubject, shareTextMessage)
    }
}
