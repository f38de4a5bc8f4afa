package referral

import tasks.Task
import uk.co.renmerex.coremodule.loyalty.model.ReferralCodeResult

/**
 * Each call returns a Task that yields a ReferralCodeResult.
 */
interface ReferralCodeAction {
    fun execute(): Task<ReferralCodeResult>
}
