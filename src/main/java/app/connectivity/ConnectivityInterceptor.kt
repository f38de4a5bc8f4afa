/*
 * OkHttp interceptor that passes each request through unchanged and only acts when the call
 * throws.
 */
package app.connectivity

import app.domain.exception.DomainException
import app.domain.exception.DomainException.Error.NoInternet
import app.network.ConnectivityChecker
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(private val connectivityManager: ConnectivityChecker) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request())
        } catch (e: Exception) {
            // Connectivity is checked only after a failure. If offline, the original exception is
            // dropped and DomainException(NoInternet) is thrown; otherwise the exception is
            // rethrown as is.
            if (!connectivityManager.isConnected) {
                throw DomainException(NoInternet)
            } else {
                throw e
            }
        }
    }
}
