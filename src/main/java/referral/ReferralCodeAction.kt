package referral

import io.reactivex.Single
import uk.co.renmerex.coremodule.loyalty.model.ReferralCodeResult

/**
 * Each call returns a Single that yields a ReferralCodeResult.
 */
interface ReferralCodeAction {
    fun execute(): Single<ReferralCodeResult>
}
