package app.referral

import io.reactivex.Single
import referral.ReferralCodeAction
import uk.co.renmerex.coremodule.loyalty.model.ReferralCodeResult

class ReferralCodeUseCase : ReferralCodeAction {
    /**
     * Always succeeds with found true, an empty code and no referral data.
     */
    override fun execute() = Single.just(
        ReferralCodeResult(
            referralCode = "",
            found = true,
            referredBy = ReferralCodeResult.ReferralData(null, null),
            isReferred = ReferralCodeResult.ReferralData(null, null)
        )
    )
}
