package app.storemap

import uk.co.renmerex.coremodule.model.OrderStore

sealed class MapState {
    object Loading : MapState()
    object Idle : MapState()
    object Empty : MapState()
    data class Error(val throwable: Throwable) : MapState()
    data class PreOrderUnavailable(val store: OrderStore) : MapState()
    data class SetPlayServicesErrorVisibility(val isVisible: Boolean) : MapState()
    /**
     * throwable is a nullable var, so changing it after hashing alters equals and hashCode.
     */
    data class LocationBlocked(
        var throwable: Throwable? = null
    ) : MapState()
}
