package deeplink

import navigation.DeeplinkRoute

class DeeplinkRouteStorage() {

    private var route: DeeplinkRoute? = null

    /**
     * Returns the pending route and clears it.
     */
    fun takePendingRoute(): DeeplinkRoute? {
        // Returns the old value before clearing, so a second call yields null.
        return route.also { route = null }
    }

    fun setPendingRoute(pendingRoute: DeeplinkRoute?) {
        route = pendingRoute
    }
}
