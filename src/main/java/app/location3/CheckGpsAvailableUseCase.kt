/*
 * Asks Google Play services whether they are usable and reports true or false through a callback.
 * The callback is kept in a field so that handleActivityResult can still reach it when the
 * recovery dialog returns, which means checkPlayServices must run first.
 */
package app.location3

import android.app.Activity
import com.google.android.gms.common.GoogleApiAvailability

class CheckGpsAvailableUseCase {
    /**
     * Each call to checkPlayServices replaces this, so only the latest caller hears the recovery
     * result; reading it before any call throws.
     */
    private lateinit var hasServicesCallback: (Boolean) -> Unit

    fun checkPlayServices(activity: Activity, callback: (Boolean) -> Unit) {
        hasServicesCallback = callback
        val googleApi = GoogleApiAvailability.getInstance()
        val playStatus = googleApi.isGooglePlayServicesAvailable(activity)
        // 0 means Play services are available
        if (playStatus == 0) {
            hasServicesCallback(true)
        } else if (googleApi.isUserResolvableError(playStatus)) {
            // Cancelling the dialog reports false here; a resolution result comes back through
            // handleActivityResult with this request code.
            googleApi.showErrorDialogFragment(activity, playStatus, REQUEST_CODE_RECOVER_PLAY_SERVICES) {
                hasServicesCallback(false)
            }
        } else {
            hasServicesCallback(false)
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int): Boolean {
        if (requestCode == REQUEST_CODE_RECOVER_PLAY_SERVICES) {
            hasServicesCallback(resultCode == Activity.RESULT_OK)
            return true
        }
        return false
    }

    companion object {
        private const val REQUEST_CODE_RECOVER_PLAY_SERVICES = 1960
    }
}
