/*
 * Starts SplashActivity from the manifest's launcher intent and checks which screen it opens next:
 * welcome when signed out, home when a content token is stored, and the force-update screen when
 * remote config demands an update. startFromLauncher builds the splash from that intent, idles the
 * main looper and returns the first started intent. The remote-config property that offerUpdate
 * sets is cleared after each test.
 */
package uk.co.renmerex.welcomemodule.splash

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.di.AppModule
import app.di2.NetworkModule
import app.storage.TokenStore
import app.update.UpdateState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import uk.co.renmerex.coremodule.api.model.Token
import uk.co.renmerex.coremodule.common.moshi.TokenContentAdapter
import uk.co.renmerex.forceupdatemodule.ForceUpdateActivityTest.Companion.offerUpdate
import uk.co.renmerex.internationalapp.InternationalApp

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun resetRemoteConfig() {
        System.clearProperty("firebase.remoteconfig.values")
    }

    /**
     * Starts the manifest's launcher as Android would and returns the screen the splash opens; as on a
     * device, starting a screen the manifest doesn't declare fails.
     */
    private fun startFromLauncher(): Intent {
        // With activity checking on, starting an activity the manifest does not declare throws, as
        // it would on a device.
        shadowOf(app).checkActivities(true)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        ShadowLooper.idleMainLooper()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun signedOutStartOpensSplashThenWelcome() {
        // The test runs with the app's own application class, and the launcher intent resolves to
        // the splash.
        assertTrue(app is InternationalApp)
        assertEquals(
            SplashActivity::class.java.name,
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className,
        )
        assertEquals("uk.co.renmerex.welcomemodule.welcome.WelcomeActivity", startFromLauncher().component!!.className)
    }

    @Test
    fun signedInStartGoesHome() {
        val module = AppModule(app)
        // The token is written before the splash is built, so the splash finds the user signed in.
        TokenStore(module.provideTokenPreferences(app), TokenContentAdapter(NetworkModule.provideMoshi()))
            .setContentToken(Token.ContentToken("", "a.b.c"))
        assertEquals("uk.co.renmerex.internationalapp.features.home.HomeActivity", startFromLauncher().component!!.className)
    }

    @Test
    fun remoteConfigDemandingAnUpdateOpensTheUpdateScreen() {
        // A non-dismissable offer should open the update screen with a modal the user cannot
        // close.
        offerUpdate(dismissable = false)
        val next = startFromLauncher()
        assertEquals("uk.co.renmerex.forceupdatemodule.ForceUpdateActivity", next.component!!.className)
        // getParcelableExtra without a class argument is deprecated on newer API levels, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val update = next.getParcelableExtra<UpdateState>("extra_update_experience") as UpdateState.UpdateAvailable
        assertTrue(update.showModal && !update.isModalDismissable)
    }
}
