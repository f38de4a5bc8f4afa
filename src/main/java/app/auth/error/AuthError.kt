/*
 * Holds string error codes for auth failures, with one network-unavailable case.
 */
package app.auth.error

open class AuthError(val errorCode: String) {
    object DeviceNetworkUnavailable : AuthError("device_network_not_available")
}
