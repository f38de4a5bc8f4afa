/*
 * Picks the next step for fine location access. If it is already granted, it goes straight to the
 * settings check. Otherwise it asks for it, first letting the caller show a rationale when the
 * platform says one is due. The callback and both observers are passed unchanged to whichever step
 * runs.
 */
package app.location3

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.location2.LocationPermissionHandler.PermissionResultCallback
import uk.co.garletra.locationmodule.permissions.RequestLocationPermissionsObserver
import uk.co.garletra.locationmodule.permissions.RequestLocationSettingsObserver

class CheckLocationPermissionGranted(private val requestLocationPermissions: RequestLocationPermissions, private val onLocationPermissionGranted: OnLocationPermissionGranted) {

    fun requestPermissionIfNeeded(
        activity: Activity,
        permissionsObserver: RequestLocationPermissionsObserver,
        settingsObserver: RequestLocationSettingsObserver,
        callback: PermissionResultCallback
    ) {
        // Already granted, so no dialog is shown and the flow moves on to the location settings
        // check.
        if (ContextCompat.checkSelfPermission(activity, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            onLocationPermissionGranted.checkLocationSettings(activity, settingsObserver, callback)
        } else if (hasFineLocationPermission(activity)) {
            // The request only happens if the callback invokes this lambda, so a caller that never
            // runs it ends the flow here.
            callback.onRationaleRequired {
                // Permission was previously denied,
                // make another attempt to ask for permission
                requestLocationPermissions.requestPermissions(
                    activity,
                    permissionsObserver,
                    settingsObserver,
                    callback
                )
            }
        } else {
            // This is the first time the user is asked for permission
            // or the user selected the "never ask again" checkbox in
            // a previous permission request dialog
            requestLocationPermissions.requestPermissions(
                activity,
                permissionsObserver,
                settingsObserver,
                callback
            )
        }
    }

    /**
     * Returns the platform's shouldShowRequestPermissionRationale answer for fine location, not
     * whether the permission is held.
     */
    private fun hasFineLocationPermission(activity: Activity): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, ACCESS_FINE_LOCATION)
}
