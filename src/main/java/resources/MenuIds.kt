/*
 * Holds the menu resource id of the home rewards menu.
 */
package resources

import com.garletra.india.R

object MenuIds {
    val homeRewardsMenu = R.menu.home_rewards_menu
}
