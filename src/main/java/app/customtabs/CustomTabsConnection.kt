/*
 * Bridges a Custom Tabs service binding to a listener. On connect it warms up the browser client,
 * opens one session and reports either success or an error message. On disconnect it drops the
 * client and notifies the listener. Outside code can read the session, but only this class sets
 * it.
 */
package app.customtabs

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

class CustomTabsConnection(private val listener: ConnectionListener) : CustomTabsServiceConnection() {

    private var client: CustomTabsClient? = null
    var session: CustomTabsSession? = null
        private set

    interface ConnectionListener {
        fun onConnected(client: CustomTabsClient, session: CustomTabsSession)
        fun onDisconnected()
        fun onError(errorMessage: String)
    }

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        // warmup returns false when the browser process can't be started; then no session is made
        // and only the error at the end is reported.
        val prefetchResult = client.warmup(0L)

        if (prefetchResult) {
            this.client = client
            // newSession may return null; that case reaches the onError call below and leaves
            // session null.
            val session = client.newSession(null)

            this.session = session
            session?.let {
                listener.onConnected(client, it)
                return
            }

            listener.onError("onCustomTabsServiceConnected can't create a new client session (session is null)")
            return
        }

        listener.onError("Can't start Chrome to warm up Custom Tabs")
    }

    override fun onServiceDisconnected(name: ComponentName) {
        this.client = null
        listener.onDisconnected()
    }
}
