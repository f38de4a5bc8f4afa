/*
 * Context extension reporting whether any activity can handle an intent, optionally counting only
 * default-matching activities.
 */
package app.intents

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

@SuppressLint("QueryPermissionsNeeded")
fun Context.isIntentHandled(intent: Intent, defaultAppsOnly: Boolean = false): Boolean {
    with(packageManager) {
        // With defaultAppsOnly, a non-empty MATCH_DEFAULT_ONLY query means handled; otherwise
        // resolveActivity must return non-null.
        return if (defaultAppsOnly) queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        ).isNotEmpty() else intent.resolveActivity(this) != null
    }
}
