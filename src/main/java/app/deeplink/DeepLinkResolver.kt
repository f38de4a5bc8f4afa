/*
 * Maps a deep-link string to a navigation Destination by exact match against a fixed table of
 * custom-scheme URIs. The dashboard invite link and the settings invite link both lead to
 * InviteDestination. A string outside the table becomes a BrowserDestination when
 * StringUtils.isHttps accepts it. Anything else, null included, becomes UnsupportedDestination.
 */
package app.deeplink

import app.navigation.Destination
import cache.StringValueCache
import formatting.StringUtils

class DeepLinkResolver : StringValueCache {
    override fun map(value: String?): Destination {
        // Matching uses whole-string equality, so a difference in case, a trailing slash or an
        // added query sends the value to the else branch.
        return when (value) {
            "costaint://order" -> Destination.OrderDestination
            "costaint://order/collect" -> Destination.CollectDestination
            "costaint://order/contactlessExpress" -> Destination.ContactlessExpressDestination

            "costaint://googlePay" -> Destination.GooglePayDestination

            "costaint://dashboard" -> Destination.DashboardDestination
            "costaint://dashboard/invite" -> Destination.InviteDestination
            "costaint://dashboard/scanDelivery" -> Destination.ScanDeliveryDestination
            "costaint://dashboard/scanMachine" -> Destination.ScanMachineDestination
            "costaint://dashboard/scanAtTill" -> Destination.ScanAtTillDestination

            "costaint://settings" -> Destination.SettingsDestination
            "costaint://settings/invite" -> Destination.InviteDestination

            "costaint://stores" -> Destination.StoresDestination
            "costaint://offers" -> Destination.OffersDestination


            else -> when {
                value != null && StringUtils.isHttps(value) -> Destination.BrowserDestination(value)
                else -> Destination.UnsupportedDestination
            }
        }
    }
}
