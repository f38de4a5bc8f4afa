/*
 * Follows a notification tap from its content intent through NotificationInteractionActivity to
 * the screens it opens. receive posts the notification; tap starts the saved intent and returns
 * the started intents in launch order, because startedActivities reverses Robolectric's last-first
 * queue. A landing message fetches its campaign from the StandInCms rule and opens
 * NotificationLandingActivity over Splash and Home. A route message opens Splash, which opens Home
 * on the route's tab once a content token is stored. A landing tap with no campaign id opens
 * nothing and finishes.
 */
package uk.co.renmerex.internationalapp.features.notification

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsService
import androidx.test.core.app.ApplicationProvider
import app.di.AppModule
import app.di2.NetworkModule
import app.home.vouchers.HomeTab
import app.storage.TokenStore
import com.garletra.india.R
import di.StandInCms
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import uk.co.renmerex.coremodule.api.model.Token
import uk.co.renmerex.coremodule.common.moshi.TokenContentAdapter
import uk.co.renmerex.internationalapp.features.home.HomeActivity
import uk.co.renmerex.internationalapp.features.notification.CexFirebaseMessagingServiceTest.Companion.receive
import uk.co.renmerex.notificationmodule.domain.notification.landing.NotificationLandingActivity
import uk.co.renmerex.welcomemodule.splash.SplashActivity

@RunWith(RobolectricTestRunner::class)
class NotificationInteractionActivityTest {
    @get:Rule
    val cms = StandInCms()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** As on a device without a custom-tabs browser. */
    @Before
    fun noCustomTabsService() {
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
    }

    /** Taps the notification: starts what its content intent holds and returns the screens it opens. */
    private fun tap(notification: android.app.Notification): List<Intent> {
        // savedIntent is the intent wrapped inside the notification's PendingIntent.
        val tap = shadowOf(notification.contentIntent).savedIntent
        Robolectric.buildActivity(NotificationInteractionActivity::class.java, tap).setup()
        ShadowLooper.idleMainLooper()
        return startedActivities()
    }

    private fun startedActivities(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()

    @Test
    fun aLandingMessagesTapOpensTheCampaignOverHomeAndItsCallToActionOpensItsDestination() {
        // LANDING_IMG asks for a landing screen; pushImageDetails holds the campaign id, the same
        // id whose title the fetcher test expects to be "Order in the app".
        val notification = receive(
            "messageId" to "m-2", "title" to "Order ahead", "body" to "New in the app",
            "customActionCode" to "LANDING_IMG", "pushImageDetails" to "campaign-app-launch",
        )

        // Oldest first: splash, then home, with the landing screen on top.
        val stack = tap(notification)
        assertEquals(
            listOf(SplashActivity::class.java.name, HomeActivity::class.java.name, NotificationLandingActivity::class.java.name),
            stack.map { it.component!!.className },
        )

        // Index 2 is the landing intent, which carries the fetched campaign.
        val landing = Robolectric.buildActivity(NotificationLandingActivity::class.java, stack[2]).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("Order in the app", landing.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Skip the queue and collect in store.", landing.findViewById<TextView>(R.id.body).text.toString())

        landing.findViewById<TextView>(R.id.ctaButton).performClick()
        ShadowLooper.idleMainLooper()
        // last() is the newest start, because the list runs oldest first.
        val destination = startedActivities().last()
        assertEquals(HomeActivity::class.java.name, destination.component!!.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, destination).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.storeFinderFragment, home.binding.bottomNavigationView.selectedItemId)
    }

    @Test
    fun aRouteMessagesTapOpensTheAppOnThatRoutesScreen() {
        // Writes a content token through TokenStore with the app's own Moshi adapter, so the
        // splash finds a stored token.
        TokenStore(AppModule(app).provideTokenPreferences(app), TokenContentAdapter(NetworkModule.provideMoshi()))
            .setContentToken(Token.ContentToken("", "a.b.c"))
        // "stores" is a route code rather than LANDING_IMG, so no campaign is fetched.
        val notification = receive("messageId" to "m-3", "title" to "Near you", "body" to "Find a store", "customActionCode" to "stores")

        // Before the splash runs, the tap has opened only the splash.
        val splash = tap(notification).single()
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        Robolectric.buildActivity(SplashActivity::class.java, splash).setup()
        ShadowLooper.idleMainLooper()
        // Running the splash starts exactly one screen.
        val screen = startedActivities().single()
        assertEquals(HomeActivity::class.java.name, screen.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(HomeTab.STORE_FINDER_HOME_TAB, screen.getSerializableExtra("INITIAL_SCREEN"))
    }

    @Test
    fun aLandingTapWithoutItsCampaignOpensNothing() {
        // LANDING_IMG with no pushImageDetails extra means there is no campaign id to fetch.
        val tap = Intent(app, NotificationInteractionActivity::class.java).putExtra("customActionCode", "LANDING_IMG")
        val activity = Robolectric.buildActivity(NotificationInteractionActivity::class.java, tap).setup().get()
        ShadowLooper.idleMainLooper()

        // Nothing is started, and the activity finishes by itself.
        assertEquals(emptyList<Intent>(), startedActivities())
        assertTrue(activity.isFinishing)
    }
}
