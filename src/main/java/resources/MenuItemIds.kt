/*
 * Holds the id of the aboutOffers menu item.
 */
package resources

import com.garletra.india.R

object MenuItemIds {
    val aboutOffers = R.id.aboutOffers
}
