/*
 * Lists the app's navigation targets as a closed set, so a when expression over Destination can be
 * exhaustive without an else branch.
 */
package app.navigation

sealed class Destination {
    object OrderDestination : Destination()
    object CollectDestination : Destination()
    object ContactlessExpressDestination : Destination()
    object GooglePayDestination : Destination()
    object DashboardDestination : Destination()
    object InviteDestination : Destination()
    object ScanDeliveryDestination : Destination()
    object ScanMachineDestination : Destination()
    object ScanAtTillDestination : Destination()
    object SettingsDestination : Destination()
    object StoresDestination : Destination()
    object OffersDestination : Destination()
    object UnsupportedDestination : Destination()

    /**
     * Unlike the singleton cases, this one carries a url and compares by value, so two instances
     * with the same url are equal.
     */
    data class BrowserDestination(val url: String) : Destination()
}
