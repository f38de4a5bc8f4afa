/*
 * Implements the share dialog's listener, holding the share data and the fragment that showed it.
 */
package uk.co.renmerex.offersmodule.offers

import js.RewardDialogType
import share.ShareDialog

internal class ShareOnboardingCallback(
    private val shareData: RewardDialogType,
    private val fragment: HomeRewardsFragment,
) : ShareDialog.Listener {

}
