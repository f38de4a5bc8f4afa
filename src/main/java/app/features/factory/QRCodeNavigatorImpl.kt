package app.features.factory

import android.content.Intent
import com.garletra.india.R
import offers.Callback
import uk.co.renmerex.qrcodemodule.QRCodeActivity

/**
 * The QR code screen's add / change offer button: opens the rewards tab, where offers are chosen.
 * The home screen's part is not in the build yet, so it is started by its class name with the tab
 * it opens on, until HomeActivity.createIntentForTab can be called.
 */
class QRCodeNavigatorImpl(private val activity: QRCodeActivity) : Callback {

    override fun invoke() {
        activity.startActivity(
            Intent().setClassName(activity, HOME).putExtra(INITIAL_TAB_ID, R.id.homeRewardsFragment)
        )
    }

    private companion object {
        const val HOME = "uk.co.renmerex.internationalapp.features.home.HomeActivity"
        const val INITIAL_TAB_ID = "INITIAL_TAB_ID"
    }
}
