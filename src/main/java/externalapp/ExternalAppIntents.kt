package externalapp

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes

/** Intents that open another app. */
object ExternalAppIntents {

    /**
     * Opens the installed app with this package name, or else its store page: playStoreUrl is a
     * string resource with the package name's place held by %s.
     */
    fun create(context: Context, packageName: String, @StringRes playStoreUrl: Int): Intent =
        context.packageManager.getLaunchIntentForPackage(packageName)
            ?: Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(playStoreUrl, packageName)))
}
