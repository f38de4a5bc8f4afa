/*
 * Converts a screen routing code into a deeplink route and saves it as the pending route.
 */
package app.promotion

import deeplink.DeeplinkRouteMapper
import deeplink.DeeplinkRouteStorage

class StoreScreenRouter(
    private val deeplinkRouteMapper: DeeplinkRouteMapper,
    private val deeplinkRouteStorage: DeeplinkRouteStorage
) {
    fun storeRoute(screenRoutingCode: String) {
        deeplinkRouteStorage.setPendingRoute(deeplinkRouteMapper.map(screenRoutingCode))
    }
}
