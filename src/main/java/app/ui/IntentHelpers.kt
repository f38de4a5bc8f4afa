package app.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/** Checks if it's valid to start an intent on a given device
 * Uses [Context.getPackageManager] to check if [Intent.resolveActivity]
 * is non-null, and therefore if the intent can be resolved.
 * @param intent intent to check
 * @param defaultAppsOnly only consider activities matching [PackageManager.MATCH_DEFAULT_ONLY]
 * @return true if the intent can be started, false otherwise */
fun Context.canResolve(intent: Intent, defaultAppsOnly: Boolean = false): Boolean {
    return if (defaultAppsOnly) {
        // MATCH_DEFAULT_ONLY counts only activities declaring CATEGORY_DEFAULT, which an implicit
        // startActivity can launch.
        packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size > 0
    } else {
        intent.resolveActivity(packageManager) != null
    }
}

/** Starts a new activity intent and clears the back stack history
 * @param intent the new root intent */
fun Context.startNewTask(intent: Intent) {
    // CLEAR_TASK only takes effect together with NEW_TASK. The flags are added to the caller's
    // intent itself.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
}

/**
 * The same helpers for callers that name them as IntentHelpers.x(context, ...).
 */
object IntentHelpers {
    fun canResolve(context: Context, intent: Intent, defaultAppsOnly: Boolean = false) =
        context.canResolve(intent, defaultAppsOnly)

    fun startNewTask(context: Context, intent: Intent) = context.startNewTask(intent)
}
