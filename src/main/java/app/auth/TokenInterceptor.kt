/*
 * Adds a bearer token from ContentTokenHolder to each request and retries once after a 401.
 * refreshToken runs only on a 401. If it can refresh silently, the request is rebuilt, which reads
 * the token again, and sent a second time. Otherwise UnauthorizedErrors is signalled and the 401
 * response is returned.
 */
package app.auth

import app.auth.b2c.SilentTokenRefresher
import app.settings3.ContentTokenHolder
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TokenInterceptor(
    private val authTokenRepository: ContentTokenHolder,
    private val azureB2CSilent: SilentTokenRefresher,
    private val unauthorizedErrors: UnauthorizedErrors
) : Interceptor {

    private fun buildAuthenticatedRequest(chain: Interceptor.Chain): Request = chain.request().newBuilder().apply {
        header("Authorization", "Bearer ${authTokenRepository.getContentToken()?.value}")
    }.build()

    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(buildAuthenticatedRequest(chain))
        if (response.code == 401 && refreshToken()) {
            // The first response is closed before the retry so its body and connection are
            // released.
            response.close()
            response = chain.proceed(buildAuthenticatedRequest(chain))
        }

        return response
    }

    // Blocks the calling thread while the token is refreshed silently
    private fun refreshToken(): Boolean {
        val canRefresh = runBlocking {
            azureB2CSilent.canRefreshSilently()
        }
        if (!canRefresh) {
            unauthorizedErrors.signalUnauthorized()
        }
        return canRefresh
    }
}
