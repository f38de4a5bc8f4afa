/*
 * Runs once fine location is granted: it signals that the settings check has begun, then delegates
 * to CheckLocationSettingsEnabled.
 */
package app.location3

import android.app.Activity
import app.location2.LocationPermissionHandler.PermissionResultCallback
import uk.co.garletra.locationmodule.permissions.RequestLocationSettingsObserver

class OnLocationPermissionGranted(private val checkLocationSettingsEnabled: CheckLocationSettingsEnabled) {
    fun checkLocationSettings(
        activity: Activity,
        settingsObserver: RequestLocationSettingsObserver,
        callback: PermissionResultCallback
    ) {
        // This fires first, so callers see the start before the enabled or disabled result.
        callback.onSettingsCheckStarted()
        checkLocationSettingsEnabled.checkSettings(activity, settingsObserver, callback)
    }

}
