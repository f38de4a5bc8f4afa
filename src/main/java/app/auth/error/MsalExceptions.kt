/*
 * Classifies throwables as MSAL client errors and detects the no-network case.
 */
package app.auth.error

import com.microsoft.identity.client.exception.MsalClientException

fun Throwable.isMsalClientException(): Boolean = this is MsalClientException

fun Throwable.isNetworkUnavailable(): Boolean {
    // A throwable that is not an MSAL client exception yields a null code, so it returns false.
    val errorCode = (this as? MsalClientException)?.errorCode

    return (errorCode == AuthError.DeviceNetworkUnavailable.errorCode)
}
