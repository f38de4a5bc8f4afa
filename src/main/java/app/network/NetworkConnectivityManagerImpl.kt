/*
 * Reports connectivity from the system ConnectivityManager, read fresh on each access.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Asks the system's ConnectivityManager whether the active network reaches the internet.
 */
class NetworkConnectivityManagerImpl(context: Context) : ConnectivityChecker {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * False when there is no active network, when its capabilities are null, or when it lacks the
     * internet capability; the == true check turns null into false.
     */
    override val isConnected: Boolean
        get() = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}
