/*
 * Checks which screen a link opened from the launcher leads to after SplashActivity, and which
 * home tab it asks for. Before each test a content token is stored through TokenStore, so every
 * link is opened with a token present. opened() puts the link into the launch intent, sets up the
 * splash, idles the main looper and reads the next started activity with its INITIAL_SCREEN extra.
 * A route with no tab of its own still reaches HomeActivity, on the dashboard tab.
 */
package deeplink

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.di.AppModule
import app.di2.NetworkModule
import app.home.vouchers.HomeTab
import app.storage.TokenStore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import uk.co.renmerex.coremodule.api.model.Token
import uk.co.renmerex.coremodule.common.moshi.TokenContentAdapter
import uk.co.renmerex.internationalapp.features.home.HomeActivity
import uk.co.renmerex.welcomemodule.splash.SplashActivity

@RunWith(RobolectricTestRunner::class)
class DeeplinkHandlerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun signIn() {
        TokenStore(AppModule(app).provideTokenPreferences(app), TokenContentAdapter(NetworkModule.provideMoshi()))
            .setContentToken(Token.ContentToken("", "a.b.c"))
    }

    /**
     * Opens the app on a link carrying the route, as its launcher activity, and returns the screen the
     * splash goes on to with the home tab it asks for.
     */
    private fun opened(route: String): Pair<String, Any?> {
        val link = Uri.parse("https://links.stand-in.invalid/offers?route=$route")
        // The launch intent already names the launcher activity; only the link is added, as its
        // data.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.setData(link)
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        // Runs what the splash posted to the main looper during setup; without this, no next
        // activity may have been recorded yet.
        ShadowLooper.idleMainLooper()
        // nextStartedActivity removes the intent it returns, so a second opened() call in the same
        // test does not read the first call's intent again.
        val screen = shadowOf(app).nextStartedActivity
        @Suppress("DEPRECATION")
        return screen.component!!.className to screen.getSerializableExtra("INITIAL_SCREEN")
    }

    @Test
    fun aLinkWithAKnownRouteOpensItsScreenAfterTheSplash() {
        assertEquals(HomeActivity::class.java.name to HomeTab.STORE_FINDER_HOME_TAB, opened("stores"))
    }

    @Test
    fun rewardsAndChangeEmailLinksOpenHomeOnTheirTabs() {
        assertEquals(HomeActivity::class.java.name to HomeTab.REWARDS_HOME_TAB, opened("rewards"))
        assertEquals(HomeActivity::class.java.name to HomeTab.SETTINGS_HOME_TAB_AND_CHANGE_EMAIL, opened("settings/changeEmail"))
    }

    @Test
    fun aLinkWithAnUnknownRouteStartsAsUsual() {
        assertEquals(HomeActivity::class.java.name to HomeTab.DASHBOARD_HOME_TAB, opened("somewhere"))
    }
}
