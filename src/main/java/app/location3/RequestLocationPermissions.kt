/*
 * Launches the location permission request through the observer and routes the answer. A grant
 * continues to the settings check, and a refusal tells the callback and records the denial in a
 * flag.
 */
package app.location3

import android.app.Activity
import app.settings3.FlagListener
import uk.co.garletra.locationmodule.permissions.RequestLocationPermissionsObserver
import uk.co.garletra.locationmodule.permissions.RequestLocationSettingsObserver
import app.location2.LocationPermissionHandler.PermissionResultCallback

class RequestLocationPermissions(private val onLocationPermissionGranted: OnLocationPermissionGranted, private val permissionDeniedStorage: FlagListener) {
    fun requestPermissions(
        activity: Activity,
        permissionsObserver: RequestLocationPermissionsObserver,
        settingsObserver: RequestLocationSettingsObserver,
        callback: PermissionResultCallback
    ) {
        permissionsObserver.requestPermissions {
            if (it) {
                onLocationPermissionGranted.checkLocationSettings(activity, settingsObserver, callback)
            } else {
                // A permission refusal is reported through onLocationSettingsDenied.
                callback.onLocationSettingsDenied()
                // This is set on every refusal, after the callback has been told, and is never
                // cleared here.
                permissionDeniedStorage.setEnabled(true)
            }
        }
    }
}
