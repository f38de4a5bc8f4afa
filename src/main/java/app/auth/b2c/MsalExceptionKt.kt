/*
 * Treats timeout, missing-network and I/O error codes as worth retrying; any other code is not.
 */
package app.auth.b2c

import com.microsoft.identity.client.exception.MsalException

val MsalException.isRetryable: Boolean
    get() = errorCode == "request_timeout" || errorCode == "device_network_not_available" || errorCode == "io_error"
