/*
 * Builds a settings observer for a given result registry, reusing the one LocationRequest passed
 * in so every observer checks against the same request.
 */
package app.location3

import androidx.activity.result.ActivityResultRegistry
import com.google.android.gms.location.LocationRequest
import uk.co.garletra.locationmodule.permissions.RequestLocationSettingsObserver

class LocationSettingsObserverFactory(private val locationRequest: LocationRequest) {
    fun createSettingsObserver(registry: ActivityResultRegistry): RequestLocationSettingsObserver {
        return RequestLocationSettingsObserver(registry, locationRequest)
    }
}
