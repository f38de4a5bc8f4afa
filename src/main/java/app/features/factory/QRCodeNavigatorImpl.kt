package app.features.factory

import com.garletra.india.R
import offers.Callback
import uk.co.renmerex.internationalapp.features.home.HomeActivity
import uk.co.renmerex.qrcodemodule.QRCodeActivity

/**
 * The QR code screen's add / change offer button: opens the rewards tab, where offers are chosen.
 */
class QRCodeNavigatorImpl(private val activity: QRCodeActivity) : Callback {

    override fun invoke() {
        activity.startActivity(HomeActivity.newIntent(activity, R.id.homeRewardsFragment))
    }
}
