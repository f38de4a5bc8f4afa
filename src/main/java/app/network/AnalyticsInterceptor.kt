/*
 * Reports failed HTTP calls to a NetworkErrorReporter while passing each response or exception on
 * to the caller.
 */
package app.network

import app.network.crash.NetworkErrorReporter
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException

class AnalyticsInterceptor(private val analyticsTracker: NetworkErrorReporter) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        try {
            val response = chain.proceed(originalRequest)
            // peekBody buffers a copy of the body, so the caller can still read the original;
            // Long.MAX_VALUE sets no size cap.
            if (!response.isSuccessful) {
                try {
                    analyticsTracker.logResponse(
                        response.code, response.headers,
                        response.peekBody(Long.MAX_VALUE), originalRequest)
                } catch (e: Exception) {
                    // The caller never receives this response, so it is closed here to release its
                    // connection.
                    response.close()
                    throw e
                }
            }
            return response
        } catch (e: ConnectException) {
            // Connection and unknown-host failures skip reporting; any other exception, including
            // one from logResponse, is reported wrapped in IOException and rethrown unchanged.
            throw e
        } catch (e: UnknownHostException) {
            throw e
        } catch (e: Exception) {
            analyticsTracker.logException(IOException(e))
            throw e
        }
    }
}
