/*
 * Ties the location flow together behind LocationPermissionHandler. register builds the two
 * observers and attaches them to a lifecycle. checkLocationPermission checks Play services first
 * and then hands off to the permission and settings steps. The callback always hears
 * onGpsAvailable or onGpsUnavailable first, and permission and settings events follow only in the
 * available case. Activity results are forwarded only to the Play services check.
 */
package app.location3

import android.app.Activity
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.LifecycleOwner
import app.location2.LocationPermissionHandler
import app.location2.LocationPermissionHandler.PermissionResultCallback
import uk.co.garletra.locationmodule.permissions.RequestLocationPermissionsObserver
import uk.co.garletra.locationmodule.permissions.RequestLocationSettingsObserver

class LocationPermissionController(
    private val checkGpsAvailableUseCase: CheckGpsAvailableUseCase,
    private val settingsObserverFactory: LocationSettingsObserverFactory,
    private val permissionsObserverFactory: PermissionsObserverFactory,
    private val checkLocationPermissionGranted: CheckLocationPermissionGranted
) : LocationPermissionHandler {

    /**
     * Both observers are rebuilt on each register call and handed by reference to the permission
     * and settings steps.
     */
    private lateinit var permissionsObserver: RequestLocationPermissionsObserver
    private lateinit var settingsObserver: RequestLocationSettingsObserver

    /**
     * Must run before checkLocationPermission, because both observers are lateinit and it passes them on. Calling
     * it again replaces them, but earlier observers are never removed from their lifecycle.
     */
    override fun register(fragment: LifecycleOwner, activityResultRegistry: ActivityResultRegistry) {
        permissionsObserver = permissionsObserverFactory.createPermissionsObserver(activityResultRegistry)
        settingsObserver = settingsObserverFactory.createSettingsObserver(activityResultRegistry)
        val lifecycle = fragment.lifecycle
        lifecycle.addObserver(permissionsObserver)
        lifecycle.addObserver(settingsObserver)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int): Boolean {
        // Returns true only for the Play services recovery request code, so the caller can route
        // other results elsewhere.
        return checkGpsAvailableUseCase.handleActivityResult(requestCode, resultCode)
    }

    override fun checkLocationPermission(activity: Activity, callback: PermissionResultCallback) {
        checkGpsAvailableUseCase.checkPlayServices(activity) { available ->
            if (available) {
                // This is sent before the permission check starts, so the callback learns of GPS
                // availability even if permission is later refused.
                callback.onGpsAvailable()
                checkLocationPermissionGranted.requestPermissionIfNeeded(
                    activity,
                    permissionsObserver,
                    settingsObserver,
                    callback
                )
            } else {
                callback.onGpsUnavailable()
            }
        }
    }
}
