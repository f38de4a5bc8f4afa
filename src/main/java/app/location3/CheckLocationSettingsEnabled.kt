/*
 * Asks the settings observer whether device location settings are on, and maps its boolean answer
 * to one of two callback methods.
 */
package app.location3

import android.app.Activity
import app.location2.LocationPermissionHandler.PermissionResultCallback
import uk.co.garletra.locationmodule.permissions.RequestLocationSettingsObserver

class CheckLocationSettingsEnabled {
    fun checkSettings(
        activity: Activity,
        settingsObserver: RequestLocationSettingsObserver,
        callback: PermissionResultCallback
    ) {
        // Exactly one of the two callback methods runs for each answer the observer delivers.
        settingsObserver.checkLocationSettings(activity) { isEnabled ->
            if (isEnabled) {
                callback.onLocationSettingsEnabled()
            } else {
                callback.onLocationSettingsDisabled()
            }
        }
    }
}
