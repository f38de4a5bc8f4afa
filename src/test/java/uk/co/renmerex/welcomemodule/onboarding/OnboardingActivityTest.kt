/*
 * Follows the onboarding pager through sign-up, sign-in, first enrolment and the rewards tab, with
 * the StandInCms rule and a LoyaltyServer started for each test instance. signOn points the app's
 * base URL at that server, taps a welcome button, builds the AuthorizationActivity it starts,
 * presses a page button and returns the next screen the app starts; open builds OnboardingActivity
 * from such an intent. shownPage pairs the heading of the resumed page with the index of the
 * active indicator dot, so each step checks the content and the indicator together. stopLoyalty
 * closes the server and clears the account property after each test.
 */
package uk.co.renmerex.welcomemodule.onboarding

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsService
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import java.io.File
import app.di.AppBindingsModule
import app.settings.BaseUrls
import app.storage.OnboardingStore
import app.storage.ShareGiftStore
import com.garletra.india.R
import com.microsoft.identity.common.internal.providers.oauth2.AuthorizationActivity
import di.StandInCms
import java.time.Duration
import loyalty.server.LoyaltyServer
import onboarding.OnboardingType
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import uk.co.renmerex.internationalapp.features.home.HomeActivity
import uk.co.renmerex.offersmodule.offers.HomeRewardsFragment
import uk.co.renmerex.welcomemodule.onboarding.widget.PageIndicatorView
import uk.co.renmerex.welcomemodule.welcome.WelcomeActivity

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {
    @get:Rule
    val cms = StandInCms()

    /**
     * A getter, so the context is read from the rule each time it is used rather than once when
     * the instance is built.
     */
    private val app get() = cms.context
    private val preferences get() = AppBindingsModule(app).provideAppPreferences(app)
    /**
     * Started when the test instance is built, so each test gets its own server; stopLoyalty
     * closes it.
     */
    private val loyalty = LoyaltyServer().start()
    private val HOME = HomeActivity::class.java.name

    @Before
    fun noCustomTabs() = shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)

    @After
    fun stopLoyalty() {
        loyalty.close()
        System.clearProperty("msal.standin.account")
    }

    /**
     * idleFor moves the looper clock forward one second and runs delayed tasks that fall due,
     * which idleMainLooper alone would leave waiting.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Each round advances the looper by 100 ms and then sleeps 10 ms of real time so background
     * threads can post results; after 500 rounds, about 50 s of looper time, it fails.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("Timed out")
    }

    /** Signs in or up on the welcome screen and returns the screen it goes on to. */
    private fun signOn(welcomeButton: Int, pageButton: String): Intent {
        // commit writes synchronously, so the base URL is stored before WelcomeActivity is built
        // and reads it.
        app.getSharedPreferences(BaseUrls.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(BaseUrls.KEY, loyalty.baseUrl).commit()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        welcome.findViewById<View>(welcomeButton).performClick()
        ShadowLooper.idleMainLooper()
        // The sign-in page is built from the intent the welcome button started.
        val page = Robolectric.buildActivity(AuthorizationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val views = ArrayList<View>()
        page.window.decorView.findViewsWithText(views, pageButton, View.FIND_VIEWS_WITH_TEXT)
        // Only Buttons count, and exactly one must carry the label.
        views.filterIsInstance<Button>().single().performClick()
        // Welcome finishes once sign-on hands over to the next screen, which is then waiting in
        // the queue.
        idleUntil { welcome.isFinishing }
        return shadowOf(app).nextStartedActivity
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get().also { idle() }

    private fun FragmentActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The heading of the page in front, and which dot of the indicator is the active one. */
    private fun FragmentActivity.shownPage(): Pair<String, Int> {
        // The activity holds a single fragment, the pager; among the pager's child fragments only
        // the page in front is resumed.
        val pager = supportFragmentManager.fragments.single()
        val page = pager.childFragmentManager.fragments.single { it.isResumed }
        val indicator = findViewById<PageIndicatorView>(R.id.indicator)
        // The active dot is the one whose drawable was loaded from active_indicator; single fails
        // if no dot or several dots use it.
        val active = (0 until indicator.childCount).single {
            shadowOf((indicator.getChildAt(it) as ImageView).drawable).createdFromResId == R.drawable.active_indicator
        }
        return page.requireView().findViewById<TextView>(R.id.heading).text.toString() to active
    }

    private fun FragmentActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    private fun startedScreen() = shadowOf(app).nextStartedActivity.component!!.className

    /** Home, brought back if it is already in the task rather than stacked a second time. */
    private fun assertHomeBroughtBack() {
        val home = shadowOf(app).nextStartedActivity
        assertEquals(HOME, home.component!!.className)
        // Flags are compared exactly, so any extra flag on the home intent fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, home.flags)
    }

    @Test
    fun signUpShowsTheCmsPagesOneByOneAndAllowingNotificationsGoesHome() {
        // The secondary welcome button together with "Create account" is the sign-up path.
        val screen = open(signOn(R.id.secondaryButton, "Create account"))

        assertEquals("Welcome" to 0, screen.shownPage())
        // One indicator dot for each of the three pages.
        assertEquals(3, screen.findViewById<PageIndicatorView>(R.id.indicator).childCount)
        assertEquals("Next", screen.text(R.id.nextButton))
        screen.tap(R.id.nextButton)
        assertEquals("Drinks on us" to 1, screen.shownPage())
        screen.tap(R.id.nextButton)
        assertEquals("Stay in the loop" to 2, screen.shownPage())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.nextButton).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.skipAllText).visibility)
        assertEquals("Allow", screen.text(R.id.confirmButton))
        // The notification prompt flag is already set once the last page shows, before Allow is
        // tapped.
        assertTrue(preferences.getBoolean("NOTIFICATION_PROMPT", false))

        screen.tap(R.id.confirmButton)
        // Confirming on the last page records onboarding as done, starts home and finishes the
        // pager.
        assertTrue(OnboardingStore(preferences).value)
        assertEquals(HOME, startedScreen())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun signInWithoutCmsOnboardingGoesHomeWhereTheDefaultPagesShowAndBackAndSkipMoveAsTheCodeSays() {
        // Sign-in goes to home first, and home itself then starts onboarding; idleUntil waits for
        // that start.
        val home = signOn(R.id.primaryButton, "Sign in")
        assertEquals(HOME, home.component!!.className)
        Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val screen = open(shadowOf(app).nextStartedActivity)

        assertEquals("Collect beans" to 0, screen.shownPage())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.skipAllText).visibility)
        screen.tap(R.id.nextButton)
        assertEquals("Drinks on us" to 1, screen.shownPage())
        // Back steps to the previous page instead of closing the screen.
        screen.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals("Collect beans" to 0, screen.shownPage())

        screen.tap(R.id.skipAllText)
        assertHomeBroughtBack()
        assertTrue(screen.isFinishing)
        // The CMS has no pages for this onboarding type, so the pages shown are the app's
        // defaults.
        assertTrue(cms.defaultOnboarding().getOnboarding(OnboardingType.BEANS).pages.isEmpty())
    }

    @Test
    fun joiningWithAnAccountThatIsNotEnrolledYetEnrolsItOnceAndOpensOnboardingOnce() {
        // The account file gives a username and claims, and the system property points sign-in at
        // it; stopLoyalty clears the property.
        val account = File.createTempFile("account", ".json").apply { deleteOnExit() }
        account.writeText("""{"username":"new@example.com","claims":{"sub":"7d1e4b2a-0c9f-4a36-8e15-6b3f2d9a4c70"}}""")
        System.setProperty("msal.standin.account", account.path)

        val onboarding = signOn(R.id.secondaryButton, "Create account")
        // The real-time sleep lets background enrolment run before the looper is idled.
        Thread.sleep(500)
        idle()

        assertEquals(OnboardingActivity::class.java.name, onboarding.component!!.className)
        // No second screen is waiting, so onboarding was started only once.
        assertNull(shadowOf(app).nextStartedActivity)
        // Exactly one enrolment request reached the loyalty server.
        assertEquals(1, loyalty.requests.count { it == "POST /loyalty/beans" })
    }

    @Test
    fun theRewardsTabOpensTheShareAndGiftPagesOnceAndTheirEndGoesBack() {
        // The fragment is added to a bare themed host with the argument set before start and
        // resume, so it sees the argument from its first resume.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        host.get().setTheme(R.style.AppTheme)
        val tab = HomeRewardsFragment().apply { arguments = bundleOf("canShowShareGiftOnboarding" to true) }
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        host.start().resume().visible()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val screen = open(shadowOf(app).nextStartedActivity)

        assertEquals("Share your rewards" to 0, screen.shownPage())
        screen.tap(R.id.nextButton)
        assertEquals("Gift a drink" to 1, screen.shownPage())
        assertEquals("Got it", screen.text(R.id.nextButton))
        screen.tap(R.id.nextButton)
        assertTrue(screen.isFinishing)
        // Ending the share-and-gift pages starts nothing and only finishes, which returns to the
        // tab.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertTrue(ShareGiftStore(preferences).isEnabledState())
    }
}
