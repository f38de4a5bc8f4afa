/*
 * Requests fine and coarse location permissions through the activity result API and reports one
 * granted or denied flag to the latest caller. The launcher is registered in onCreate, so
 * requestPermissions only works after the owner's onCreate; before that, the lateinit launcher
 * throws. Either permission being granted counts as success.
 */
package uk.co.garletra.locationmodule.permissions

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import logging.Logger

class RequestLocationPermissionsObserver(
    private val registry: ActivityResultRegistry
) : DefaultLifecycleObserver {

    private lateinit var launcher: ActivityResultLauncher<Array<String>>

    /**
     * Only the most recent requester is kept; a result arriving after onDestroy has cleared it is
     * ignored.
     */
    private var callback: ((Boolean) -> Unit)? = null

    fun requestPermissions(callback: (Boolean) -> Unit) {
        this.callback = callback

        launcher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        launcher = registry.register("Location permission", owner, ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            when {
                // Fine is checked first only so the log shows which level was granted; for
                // example, fine false with coarse true still reports true.
                permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) -> {
                    // Precise location access granted.
                    Logger.debug("Precise location access granted.")
                    callback?.invoke(true)
                }
                permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
                    Logger.debug("Only approximate location access granted.")
                    callback?.invoke(true)
                }
                else -> {
                    // No location access granted.
                    Logger.debug("No location access granted.")
                    // Reached when both permissions are false or missing from the result map.
                    callback?.invoke(false)
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        callback = null
        Logger.debug("[BLOP] onDestroy - RequestLocationPermissionsObserver")
    }
}
