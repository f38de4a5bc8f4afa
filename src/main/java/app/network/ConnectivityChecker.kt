package app.network

/**
 * Tells whether the device has a working network connection now.
 */
interface ConnectivityChecker {
    val isConnected: Boolean
}
