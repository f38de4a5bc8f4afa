/*
 * Answers every referral code request at once with a fixed result: a valid code, an empty promoter
 * code, and referral data with both fields null.
 */
package app.referral

import io.reactivex.Single
import referral.ReferralCodeAction
import uk.co.renmerex.coremodule.loyalty.model.ReferralCodeResult

class ReferralCodeUseCase : ReferralCodeAction {
    override fun execute() = Single.just(
        ReferralCodeResult(
            promoterCode = "",
            isCodeValid = true,
            recipientReferrals = ReferralCodeResult.ReferralData(null, null),
            promoterReferrals = ReferralCodeResult.ReferralData(null, null)
        )
    )
}
