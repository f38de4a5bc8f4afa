/*
 * Lists the commands the store map screen can receive: show or switch a store, move the map, check
 * location permission, toggle location, or reset.
 */
package app.storemap

import app.location2.LocationPermissionHandler
import app.store.StoreDetails
import uk.co.renmerex.coremodule.model.CostaLocation
import uk.co.renmerex.coremodule.model.OrderStore

sealed class MapAction {
    data class ShowStoreDetails(val storeDomain: StoreDetails) : MapAction()
    data class SwitchStores(val store: OrderStore) : MapAction()
    data class MoveMapToLocation(val location: CostaLocation, val shouldFollowUser: Boolean, val shouldAnimateMovement: Boolean) : MapAction()
    data class CheckLocationPermission(
        val callback: LocationPermissionHandler.PermissionResultCallback
    ) : MapAction()

    data class SetLocationEnabled(val locationEnabled: Boolean) : MapAction()

    /**
     * Reset carries no data, so one shared instance serves every use.
     */
    object Reset : MapAction()
}
