package uk.co.renmerex.offersmodule.offers

import share.ShareData
import share.ShareDialog

/**
 * Holds the share data and the fragment that opened the dialog.
 */
internal class ShareOnboardingCallback(
    private val shareData: ShareData,
    private val fragment: HomeRewardsFragment,
) : ShareDialog.Listener {

}
