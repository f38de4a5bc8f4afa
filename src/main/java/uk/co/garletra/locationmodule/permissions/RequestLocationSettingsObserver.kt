/*
 * Checks whether the device's location settings satisfy the given LocationRequest and, when the
 * failure can be resolved, shows the system dialog to fix it. Either way one true or false reaches
 * the callback passed to checkLocationSettings. onCreate must register the launcher before any
 * check runs. True comes from the check succeeding outright or the dialog returning RESULT_OK; any
 * other outcome gives false.
 */
package uk.co.garletra.locationmodule.permissions

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import logging.Logger

class RequestLocationSettingsObserver(
    private val registry: ActivityResultRegistry,
    private val locationRequest: LocationRequest,
) : DefaultLifecycleObserver {
    // result passed back to hasSettingsCallback
    private lateinit var hasSettingsCallback: (Boolean) -> Unit

    /**
     * Set in onCreate; being lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var launcher: ActivityResultLauncher<IntentSenderRequest>

    override fun onCreate(owner: LifecycleOwner) {
        launcher = registry.register("Check location settings", owner, ActivityResultContracts.StartIntentSenderForResult()) { result ->
            when(result.resultCode) {
                // RESULT_OK means the user accepted the change offered in the resolution dialog.
                Activity.RESULT_OK -> {
                    hasSettingsCallback(true)
                }
                else -> {
                    hasSettingsCallback(false)
                    // When launching the intent sender itself failed, the contract puts the
                    // SendIntentException in this extra; it is logged after false has already been
                    // reported.
                    result.data?.getSerializableExtra(
                        ActivityResultContracts.StartIntentSenderForResult.EXTRA_SEND_INTENT_EXCEPTION
                    )
                        ?.let { exception ->
                            Logger.error(exception as Exception)
                        }
                }
            }
        }
    }

    fun checkLocationSettings(activity: Activity, callback: (Boolean) -> Unit) {
        // Overwrites any earlier callback, so if two checks overlap only the last caller receives
        // any result.
        hasSettingsCallback = callback

        // setAlwaysShow(true) marks location as required for the request, which changes how the
        // resolution dialog is presented.
        val locationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
            .build()

        val client = LocationServices.getSettingsClient(activity)
        val task = client.checkLocationSettings(locationSettingsRequest)

        // settings are satisfied
        task
            .addOnSuccessListener { response ->
                onSettingsSatisfied(response)
            }

        // settings are unsatisfied, prompt user to fix
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                // The resolution's IntentSender opens the system dialog, whose outcome arrives
                // through the launcher callback registered in onCreate.
                val launchRequest = IntentSenderRequest.Builder(exception.resolution.intentSender).build()

                launcher.launch(launchRequest)
            } else {
                // Unresolvable failures report false at once; resolvable ones report only the
                // dialog's outcome.
                hasSettingsCallback(false)
            }
        }
    }

    private fun onSettingsSatisfied(response: LocationSettingsResponse) {
        hasSettingsCallback(true)
    }
}
