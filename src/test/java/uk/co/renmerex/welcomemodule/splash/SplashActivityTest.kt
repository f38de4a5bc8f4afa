package uk.co.renmerex.welcomemodule.splash

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import uk.co.renmerex.internationalapp.InternationalApp

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun signedOutStartGoesToWelcome() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals(InternationalApp::class.java, app.javaClass)
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(app).nextStartedActivity
        assertEquals("uk.co.renmerex.welcomemodule.welcome.WelcomeActivity", next.component?.className)
        controller.destroy()
    }
}
