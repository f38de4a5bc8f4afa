package deeplink

import android.app.Application
import android.content.Intent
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

    /** Opens the app on a link, as its launcher activity, and returns the screen the splash goes on to. */
    private fun openLink(link: String): Intent {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.setData(Uri.parse(link))
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun aLinkWithAKnownRouteOpensItsScreenAfterTheSplash() {
        val screen = openLink("https://links.stand-in.invalid/offers?route=stores")

        assertEquals(HomeActivity::class.java.name, screen.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(HomeTab.STORE_FINDER_HOME_TAB, screen.getSerializableExtra("INITIAL_SCREEN"))
    }

    @Test
    fun rewardsAndChangeEmailLinksOpenHomeOnTheirTabs() {
        @Suppress("DEPRECATION")
        fun opened(route: String) = openLink("https://links.stand-in.invalid/offers?route=$route")
            .run { component!!.className to getSerializableExtra("INITIAL_SCREEN") }

        assertEquals(HomeActivity::class.java.name to HomeTab.REWARDS_HOME_TAB, opened("rewards"))
        assertEquals(HomeActivity::class.java.name to HomeTab.SETTINGS_HOME_TAB_AND_CHANGE_EMAIL, opened("settings/changeEmail"))
    }

    @Test
    fun aLinkWithAnUnknownRouteStartsAsUsual() {
        val screen = openLink("https://links.stand-in.invalid/offers?route=somewhere")

        assertEquals(HomeActivity::class.java.name, screen.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(HomeTab.DASHBOARD_HOME_TAB, screen.getSerializableExtra("INITIAL_SCREEN"))
    }
}
