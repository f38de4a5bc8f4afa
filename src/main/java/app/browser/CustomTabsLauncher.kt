/*
 * Opens web URLs from a Context. It prefers a Custom Tab with a themed toolbar when some app that
 * handles the URL also offers the Custom Tabs service. Otherwise it falls back to a plain VIEW
 * intent. When nothing can handle the URL, it logs an exception and shows a toast. openUrlResource
 * reads the URL from a string resource and skips the Custom Tabs check.
 */
package app.browser

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.core.content.ContextCompat
import logging.Logger
import app.intents.isIntentHandled
import app.resources.R

object CustomTabsLauncher {

    /**
     * Returns the VIEW handlers for url whose own package also resolves
     * ACTION_CUSTOM_TABS_CONNECTION. An empty list means no Custom Tabs capable app was found for
     * this URL.
     */
    private fun findCustomTabsPackages(context: Context, url: String): ArrayList<ResolveInfo> {
        val pm = context.packageManager
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Get all apps that can handle VIEW intents.
        val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
        val packagesSupportingCustomTabs: ArrayList<ResolveInfo> = ArrayList()
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
            serviceIntent.setPackage(info.activityInfo.packageName)
            // Check if this package also resolves the Custom Tabs service.
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info)
            }
        }
        return packagesSupportingCustomTabs
    }

    @JvmStatic
    fun openUrlResource(context: Context, urlRes: Int) {
        val url = context.getString(urlRes)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // resolveActivity returns null when no installed activity handles the intent, and
        // startActivity would then throw ActivityNotFoundException.
        if (intent.resolveActivity(context.packageManager) != null) {
            Logger.log("Launching browser intent, $url")
            context.startActivity(intent)
        } else {
            showUnresolvedError(context, intent, url)
        }
    }

    @JvmStatic
    fun openUrl(context: Context, url: String) {
        // The toolbar color is read from resources on every call and set as the default scheme for
        // the tab.
        val colorSchemeParams = CustomTabColorSchemeParams
            .Builder()
            .setToolbarColor(ContextCompat.getColor(context, R.color.custom_tabs_toolbar))
            .build();
        val customTabsIntent: CustomTabsIntent = CustomTabsIntent
            .Builder()
            .setDefaultColorSchemeParams(colorSchemeParams)
            .build()
        // The package list is only tested for emptiness; launchUrl does not target any of the
        // found packages itself.
        if (findCustomTabsPackages(context, url).isNotEmpty()) {
            Logger.log("Launching url in Chrome Custom Tabs, $url")
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (context.isIntentHandled(intent)) {
                Logger.log("Launching url in supported app, $url")
                context.startActivity(intent)
            } else {
                // This passes the Custom Tabs intent, not the plain one, so the logged intent and
                // action describe that intent.
                showUnresolvedError(context, customTabsIntent.intent, url)
            }
        }
    }

    /**
     * Records the failure by logging a newly created UnsupportedOperationException with the intent
     * and its action as description, then shows a long toast that includes the url.
     */
    private fun showUnresolvedError(context: Context, intent: Intent, url: String) {
        val action: String? = intent.action
        val reason = "No Activity could be resolved to handle intent $intent, for action $action"
        Logger.logException(throwable = UnsupportedOperationException(), description = reason)
        Toast.makeText(context, context.getString(R.string.error_no_app_for_url, url), Toast.LENGTH_LONG).show()
    }
}
