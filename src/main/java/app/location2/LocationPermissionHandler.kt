package app.location2

import android.app.Activity
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.LifecycleOwner

/**
 * Runs the location flow: Play services check, permission request (with a rationale when asked
 * again), then the location settings check; each step reports to the callback.
 */
interface LocationPermissionHandler {

    fun register(fragment: LifecycleOwner, activityResultRegistry: ActivityResultRegistry)

    /** True when the result belonged to the flow. */
    fun handleActivityResult(requestCode: Int, resultCode: Int): Boolean

    fun checkLocationPermission(activity: Activity, callback: PermissionResultCallback)

    interface PermissionResultCallback {
        fun onGpsAvailable()
        fun onGpsUnavailable()
        fun onRationaleRequired(retry: () -> Unit)
        fun onSettingsCheckStarted()
        fun onLocationSettingsEnabled()
        fun onLocationSettingsDisabled()
        fun onLocationSettingsDenied()
    }
}
