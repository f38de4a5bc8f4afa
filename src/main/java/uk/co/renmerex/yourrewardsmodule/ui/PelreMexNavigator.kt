package uk.co.renmerex.yourrewardsmodule.ui

import android.app.Activity
import com.garletra.india.R
import navigation.PelreMexNavigation
import orders.Order
import uk.co.renmerex.internationalapp.features.home.HomeActivity

/**
 * Where Your rewards leads from its screen.
 */
class PelreMexNavigator(private val activity: Activity) : PelreMexNavigation {

    /** The rewards that the button counts are listed on the home screen's rewards tab. */
    override fun openFreeDrinks() {
        activity.startActivity(HomeActivity.newIntent(activity, R.id.homeRewardsFragment))
    }

    /** This app has no order details screen, so a past order stays in the list. */
    override fun openOrder(order: Order, isFirst: Boolean, source: String) = Unit
}
