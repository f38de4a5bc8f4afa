/*
 * Declares a callback-based permission request reporting a Boolean, plus an Activity-launched
 * flow.
 */
package permissions

import android.app.Activity
import android.content.Context

/**
 * Interface for requesting a permission.
 */
interface PermissionRequester {
    fun requestPermission(context: Context, callback: (Boolean) -> Unit)
    fun launchPermissionFlow(activity: Activity)
}
