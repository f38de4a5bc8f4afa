/*
 * Drives the update flow from app launch. Each test writes remote-config values to a temp file,
 * names that file in a system property, starts SplashActivity, drains the activities it launched
 * and builds ForceUpdateActivity from one of them. The cases are a forced update whose button
 * opens the store listing, an optional update that can be dismissed while the next screen is
 * already queued, and an offered build whose minimum OS is above the device's. The After hook
 * clears the property so no later test inherits an offer.
 */
package uk.co.renmerex.forceupdatemodule

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garletra.india.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import uk.co.renmerex.welcomemodule.splash.SplashActivity

@RunWith(RobolectricTestRunner::class)
class ForceUpdateActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun resetRemoteConfig() {
        // Without this, the next test's remote config would still read the file this test's
        // offerUpdate named.
        System.clearProperty("firebase.remoteconfig.values")
    }

    /** Starts the app with remote config offering build 2 over this build 1; returns the screens it opens, last first. */
    private fun startWithUpdate(minimumOs: Int, dismissable: Boolean): List<Intent> {
        offerUpdate(minimumOs, dismissable)
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // Runs queued main-thread work so the splash screen's navigation has happened before the
        // started activities are read.
        ShadowLooper.idleMainLooper()
        // nextStartedActivity removes one intent per call and returns null once none are left,
        // which ends the sequence; the queue is drained, and the list is empty if nothing was
        // started.
        return generateSequence { shadowOf(app).nextStartedActivity }.toList()
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(ForceUpdateActivity::class.java, intent).setup().get()

    @Test
    fun forcedUpdateButtonOpensTheStoreListing() {
        val screens = startWithUpdate(minimumOs = 21, dismissable = false)
        // With dismissable false, the update screen is the only thing the splash starts.
        assertEquals(listOf(ForceUpdateActivity::class.java.name), screens.map { it.component!!.className })
        val store = ComponentName("com.android.vending", "Store")
        // Registers an activity taking market: VIEW intents, so the button's store intent has
        // something to resolve to.
        shadowOf(app.packageManager).addActivityIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            store,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market") },
        )
        val update = open(screens.single())

        update.findViewById<View>(R.id.action_button).performClick()

        val listing = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, listing.action)
        // The listing link uses the market scheme with this app's own package name as the id.
        assertEquals("market://details?id=${app.packageName}", listing.dataString)
    }

    @Test
    fun optionalUpdateIsDismissedToTheNextScreen() {
        val screens = startWithUpdate(minimumOs = 21, dismissable = true)
        // The helper returns screens last first, so the update screen at index 0 was started after
        // WelcomeActivity, on top of it.
        assertEquals(
            listOf(ForceUpdateActivity::class.java.name, "uk.co.renmerex.welcomemodule.welcome.WelcomeActivity"),
            screens.map { it.component!!.className },
        )
        val update = open(screens[0])

        // On a dismissable update the home (up) item is the way out: the screen finishes and
        // starts nothing new.
        shadowOf(update).clickMenuItem(android.R.id.home)

        assertTrue(update.isFinishing)
    }

    @Test
    fun unsupportedOsShowsItsMessageWithoutTheButton() {
        // A minimum OS of 99 is above any existing API level, so the offered build cannot be
        // installed on this device.
        val update = open(startWithUpdate(minimumOs = 99, dismissable = false).single())

        assertEquals(app.getString(R.string.update_unsupported_os), update.findViewById<TextView>(R.id.title_view).text)
        assertEquals(View.GONE, update.findViewById<View>(R.id.action_button).visibility)
        // The screen stays open with no action button, leaving the user nowhere to go.
        assertFalse(update.isFinishing)
    }

    companion object {
        /** Points remote config's fetch at values offering build 2 over this build 1, with these update-experience settings. */
        fun offerUpdate(minimumOs: Int = 21, dismissable: Boolean, showModal: Boolean = true) {
            // deleteOnExit removes the file only when the JVM exits, not at the end of the test.
            val values = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
            // The update_experience value is itself a JSON string, hence the escaped quotes; it
            // lists build 2 as available and keys the settings for the running build under "1".
            values.writeText(
                """{"update_experience": "{\"available\":[{\"build\":2,\"minimumSupportedOS\":$minimumOs,\"versionName\":\"2.0\"}],""" +
                    """\"updateExperience\":{\"1\":{\"versionName\":\"1.0\",\"showInSettings\":true,\"modalDismissable\":$dismissable,\"showModal\":$showModal}}}"}""",
            )
            System.setProperty("firebase.remoteconfig.values", values.path)
        }
    }
}
