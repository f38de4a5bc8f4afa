/*
 * Creates a new permissions observer bound to the given result registry on each call and keeps no
 * state.
 */
package app.location3

import androidx.activity.result.ActivityResultRegistry
import uk.co.garletra.locationmodule.permissions.RequestLocationPermissionsObserver

class PermissionsObserverFactory {
    fun createPermissionsObserver(registry: ActivityResultRegistry): RequestLocationPermissionsObserver {
        return RequestLocationPermissionsObserver(registry)
    }
}
