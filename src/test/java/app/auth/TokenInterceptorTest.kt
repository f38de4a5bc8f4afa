/*
 * Checks the forced-logout path end to end. A stored token is rejected by the server, and a
 * refresher cannot renew it, while the interceptor reports to the same error stream the running
 * app watches. The request must come back as 401. The app must then start the splash screen as a
 * new task and clear both the token and the saved first name. The stream is taken from the app's
 * logout coordinator by reflection, so the test feeds the very instance that triggers logout.
 */
package app.auth

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.auth.b2c.AzureAuthManager
import app.auth.b2c.RawAuthConfigResSource
import app.di.AppBindingsModule
import app.di.AppModule
import app.di.AuthPolicyConfig
import app.di2.NetworkModule
import app.storage.TokenStore
import app.storage.UserStore
import di.StandInCms.Companion.awaitMain
import kotlin.concurrent.thread
import loyalty.server.LoyaltyServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import session.LogoutCoordinator
import uk.co.renmerex.coremodule.api.model.Token
import uk.co.renmerex.coremodule.common.moshi.TokenContentAdapter
import uk.co.renmerex.internationalapp.InternationalApp
import uk.co.renmerex.welcomemodule.splash.SplashActivity

@RunWith(RobolectricTestRunner::class)
class TokenInterceptorTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The unauthorized-error stream the running app watches (InternationalApp's forced logout). */
    private fun appUnauthorizedErrors(): UnauthorizedErrors =
        LogoutCoordinator::class.java.getDeclaredField("unauthorizedErrors")
            .apply { isAccessible = true }
            .get((app as InternationalApp).forceLogout) as UnauthorizedErrors

    @Test
    fun unauthorizedThatRefreshCannotMendLogsOutToSplash() {
        // Built on the app's own token preferences, so clearing done by logout shows through this
        // store.
        val tokens = TokenStore(AppModule(app).provideTokenPreferences(app), TokenContentAdapter(NetworkModule.provideMoshi()))
        // The server turns this token away, so the wallet call is answered with 401.
        tokens.setContentToken(Token.ContentToken("", "not-a-valid-token"))
        val user = UserStore(AppBindingsModule(app).provideAppPreferences(app))
        // A non-empty name gives the final assertion something to see cleared.
        user.setFirstName("Asha")
        val errors = appUnauthorizedErrors()
        // No account is signed in with the sign-in service, so a silent refresh can't mend the 401.
        val refresher = AzureAuthManager(app, tokens, errors, AuthPolicyConfig.createB2cConfig(), RawAuthConfigResSource())
        // Drains the main looper so any work queued while the refresher was set up has run before
        // the request.
        ShadowLooper.idleMainLooper()
        // The interceptor gets the same errors stream as the refresher, so a 401 it cannot mend
        // reaches the app's logout.
        val client = OkHttpClient.Builder().addInterceptor(TokenInterceptor(tokens, refresher, errors)).build()

        LoyaltyServer().start().use { server ->
            var code = 0
            // execute blocks, so it runs on a worker thread and join waits for it. If the call
            // throws, code stays 0 and the next assertion fails.
            thread { code = client.newCall(Request.Builder().url(server.baseUrl + "loyalty/wallet").build()).execute().use { it.code } }.join()
            assertEquals(401, code)
        }
        // The started activity is awaited through awaitMain rather than read at once, leaving room
        // for the logout to finish after the call has returned.
        val splash = awaitMain(2_000) { shadowOf(app).nextStartedActivity }

        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK clears the existing task, so Back cannot return to a signed-in
        // screen.
        assertTrue(splash.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // Logout must wipe both stores: the token becomes null and the name falls back to empty.
        assertNull(tokens.getContentToken())
        assertEquals("", user.getFirstName())
    }
}
