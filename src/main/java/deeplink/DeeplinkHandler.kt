/*
 * Turns the route query parameter of a deeplink into a pending DeeplinkRoute in storage.
 */
package deeplink

import android.net.Uri

class DeeplinkHandler(
        private val deeplinkRouteMapper: DeeplinkRouteMapper,
        private val deeplinkRouteStorage: DeeplinkRouteStorage
     )
    {
        fun handleDeeplink(deeplinkUri: Uri) {
            // A link with no route parameter leaves the stored route as it was, while an
            // unsupported route stores null and clears it.
            deeplinkUri.getQueryParameter("route")?.let { route ->
                deeplinkRouteStorage.setPendingRoute(deeplinkRouteMapper.map(route))
                }
        }
    }
