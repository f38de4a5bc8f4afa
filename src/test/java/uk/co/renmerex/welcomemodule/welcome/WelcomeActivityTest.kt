/*
 * Drives WelcomeActivity's sign-in button through the AuthorizationActivity page and checks both
 * outcomes. A completed sign-in stores the content token, first name and user id and starts
 * HomeActivity, while a cancelled one leaves welcome open with nothing stored or started.
 * openSignInPage idles the looper before and after the tap so the page's intent is waiting in the
 * queue.
 */
package uk.co.renmerex.welcomemodule.welcome

import android.app.Application
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import app.di.AppBindingsModule
import app.di.AppModule
import app.di2.NetworkModule
import app.storage.TokenStore
import app.storage.UserStore
import com.microsoft.identity.common.internal.providers.oauth2.AuthorizationActivity
import di.StandInCms
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import uk.co.renmerex.coremodule.common.moshi.TokenContentAdapter
import uk.co.renmerex.welcomemodule.R

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {
    /** Signing in goes on to screens that read content: the client talks to the stand-in CMS. */
    @get:Rule
    val cms = StandInCms()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Built while the test instance is constructed, which is before JUnit applies the rule.
     */
    private val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
    private val tokens = TokenStore(AppModule(app).provideTokenPreferences(app), TokenContentAdapter(NetworkModule.provideMoshi()))

    /** Taps sign-in on the welcome screen and returns the sign-in page it opens. */
    private fun openSignInPage(): AuthorizationActivity {
        ShadowLooper.idleMainLooper()
        welcome.findViewById<Button>(R.id.primaryButton).performClick()
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AuthorizationActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(AuthorizationActivity::class.java, intent).setup().get()
    }

    /**
     * Up to 200 rounds of idling plus a 10 ms sleep; unlike the onboarding test's version it
     * returns quietly when time runs out, and the assertions that follow fail instead.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun signInStoresTokenAndClaimsAndGoesOn() {
        val page = openSignInPage()
        findButton(page, "Sign in").performClick()
        idleUntil { welcome.isFinishing }

        // !! fails the test if sign-in stored no token.
        assertTrue(tokens.getContentToken()!!.value.isNotEmpty())
        val user = UserStore(AppBindingsModule(app).provideAppPreferences(app))
        assertEquals("Asha", user.getFirstName())
        // The user id is compared with the exact value expected from sign-in.
        assertEquals("3f2a9c1e-5b7d-4e08-9a61-2c4d8e0f7b13", user.getUserId())
        assertEquals("uk.co.renmerex.internationalapp.features.home.HomeActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun cancelledSignInStaysOnWelcome() {
        findButton(openSignInPage(), "Cancel").performClick()
        ShadowLooper.idleMainLooper()

        assertFalse(welcome.isFinishing)
        assertNull(tokens.getContentToken())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    private fun findButton(page: AuthorizationActivity, text: String): Button {
        val views = ArrayList<android.view.View>()
        page.window.decorView.findViewsWithText(views, text, android.view.View.FIND_VIEWS_WITH_TEXT)
        // first, not single, so a page with several Buttons carrying the text still gives the
        // first one.
        return views.filterIsInstance<Button>().first()
    }
}
