/*
 * Hints to the browser which URLs are likely to open, through a Custom Tabs session. bind() must
 * come first, once, until unbind() is called; it starts the service binding. URLs passed to
 * mayLaunchUrls before the session exists wait in pendingUrls until onConnected flushes them. Once
 * a session is held, each call hints its URLs at once. unbind() drops the connection and clears
 * bound, so binding can start again.
 */
package app.customtabs

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsSession
import logging.Logger

class CustomTabsWarmer {

    private var connection: CustomTabsConnection? = null
    private val pendingUrls: MutableSet<String> = mutableSetOf()
    private var bound: Boolean = false

    /**
     * Hints each URL with no extras and no alternative URLs. With no connection or session it only
     * logs an error, and the URLs are dropped rather than buffered.
     */
    private fun warmUpUrls(urls: Set<String>) {
        var result = false

        connection?.session?.let { session ->
            urls.forEach { url ->
                Logger.info("Tell Chrome which pages the user is likely to load, $url")
                session.mayLaunchUrl(Uri.parse(url), null, null)
            }
            result = true
        }

        if (!result) {
            Logger.error("Can't warm up urls, serviceConnection or session is null")
        }
    }

    fun bind(context: Context) {
        check(!bound) { "bind() has already been called." }
        // Set before the bind result is known, so after a failed bind mayLaunchUrls still passes
        // its check but can only buffer URLs.
        bound = true

        val connection = CustomTabsConnection(object : CustomTabsConnection.ConnectionListener {
            override fun onConnected(client: CustomTabsClient, session: CustomTabsSession) {
                Logger.info("Custom Tab service is connected")
                warmUpUrls(pendingUrls.toSet())
                pendingUrls.clear()
            }

            override fun onDisconnected() {
                Logger.info("Service disconnected")
            }

            override fun onError(errorMessage: String) {
                Logger.error(errorMessage)
            }
        })

        val bindResult = CustomTabsClient.bindCustomTabsService(
            context,
            "com.android.chrome", connection
        )
        if (!bindResult) {
            Logger.error("Can't bind CostaCustomTabsServiceConnection")
        } else {
            Logger.info("Successfully bound Chrome Custom Tabs")
            // Kept only when binding succeeded, so unbind() calls unbindService only for a
            // connection that was bound.
            this.connection = connection
        }
    }

    fun unbind(context: Context) {
        if (connection != null) {
            Logger.info("Unbind CostaCustomTabsServiceConnection")
            context.unbindService(connection!!)
            connection = null
        }

        bound = false
    }

    /*
        Tells that a future urls will be loaded at any time. May be called multiple times to add
        additional urls
     */
    fun mayLaunchUrls(urls: Set<String>) {
        check(bound) { "bind() must be called first" }

        // URLs are buffered only while no session is held; duplicates collapse in the set.
        if (connection?.session != null) {
            warmUpUrls(urls)
        } else {
            pendingUrls.addAll(urls)
        }
    }

    private companion object
}
