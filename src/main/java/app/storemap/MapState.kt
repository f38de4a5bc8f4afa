/*
 * Lists the states the store map screen can show, from loading and idle through errors, an
 * unavailable pre-order store and blocked location.
 */
package app.storemap

import uk.co.renmerex.coremodule.model.OrderStore

sealed class MapState {
    object Loading : MapState()
    object Idle : MapState()
    object Empty : MapState()
    data class ErrorState(val throwable: Throwable) : MapState()
    data class PreOrderUnavailable(val store: OrderStore) : MapState()
    data class PlayServicesErrorVisibility(val isVisible: Boolean) : MapState()
    /**
     * The cause is optional and mutable, and it defaults to null.
     */
    data class LocationBlockedState(
        var throwable: Throwable? = null
    ) : MapState()
}
