/*
 * Drives the home screen's settings tab under Robolectric and checks its rows, the update row that
 * remote config controls, the account rows' user flows, the contact-us custom tab and the logout
 * confirmation. Before each test, signIn writes a content token and a first name into the
 * preferences the app reads, so the screen opens signed in. openSettings builds the activity on
 * the settings tab and drains the main looper. row finds a view by its visible text. Started
 * activities are taken one at a time from the shadow application's queue, so each test reads them
 * in the order the screen starts them.
 */
package uk.co.renmerex.settingsmodule.settings

import android.app.Application
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.test.core.app.ApplicationProvider
import app.di.AppBindingsModule
import app.di.AppModule
import app.di.AuthPolicyConfig
import app.home.vouchers.HomeTab
import app.di2.NetworkModule
import app.storage.TokenStore
import app.storage.UserStore
import com.garletra.india.R
import com.microsoft.identity.common.internal.providers.oauth2.AuthorizationActivity
import di.StandInCms.Companion.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import uk.co.renmerex.coremodule.api.model.Token
import uk.co.renmerex.coremodule.common.moshi.TokenContentAdapter
import uk.co.renmerex.forceupdatemodule.ForceUpdateActivityTest.Companion.offerUpdate
import uk.co.renmerex.internationalapp.InternationalApp
import uk.co.renmerex.internationalapp.features.home.HomeActivity
import uk.co.renmerex.welcomemodule.splash.SplashActivity

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SettingsFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Built over the same token preferences and Moshi adapter the app module provides, so a test
     * can seed the token and later check whether logout removed it.
     */
    private val tokens = TokenStore(AppModule(app).provideTokenPreferences(app), TokenContentAdapter(NetworkModule.provideMoshi()))

    @Before
    fun signIn() {
        // No browser here offers custom tabs' warm-up service.
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        // Both values must be written before openSettings builds the activity; the greeting and
        // the logout test read them back.
        tokens.setContentToken(Token.ContentToken("", "a.b.c"))
        UserStore(AppBindingsModule(app).provideAppPreferences(app)).setFirstName("Asha")
    }

    @After
    fun resetRemoteConfig() {
        // offerUpdate passes its values as a system property, which outlives a test; clearing it
        // here keeps one test's update offer out of the next.
        System.clearProperty("firebase.remoteconfig.values")
    }

    /** Opens the home screen on its settings tab, as the tab's intent does. */
    private fun openSettings(): HomeActivity {
        // The intent names R.id.settingsFragment, so the activity opens straight on the settings
        // tab; setup runs it through create, start and resume.
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(app, R.id.settingsFragment))
            .setup().get()
        // Runs the work posted during setup, such as fragment transactions, before any view is
        // looked up.
        ShadowLooper.idleMainLooper()
        return home
    }

    private fun HomeActivity.row(text: Int): View = row(getString(text))

    private fun HomeActivity.row(text: String): View {
        val views = ArrayList<View>()
        // Every view in the window that renders the text is collected.
        window.decorView.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        // single throws when no view or more than one view carries the text, so each label a test
        // looks up must appear once on screen.
        return views.single()
    }

    @Test
    fun listShowsItsRowsWithTheSignedInFirstName() {
        val home = openSettings()

        // The toolbar title puts a greeting before the first name that signIn stored.
        assertEquals("Hi Asha", home.findViewById<TextView>(R.id.toolbarTitle).text)
        listOf(
            R.string.your_profile, R.string.profile_screen_change_email, R.string.profile_screen_change_password,
            R.string.contact_preferences_header, R.string.profile_let_us_contact_you, R.string.profile_support,
            R.string.profile_contact_us, R.string.terms_and_conditions, R.string.privacy_policy,
            R.string.delete_account, R.string.settings_version,
        ).forEach { assertNotNull(home.row(it)) }
        // The version row shows the version name and the build line as separate texts, so each is
        // looked up by its own rendered value.
        assertNotNull(home.row("1.0"))
        assertNotNull(home.row("Build 1 (release)"))
    }

    @Test
    fun updateRowAppearsOnlyWhenRemoteConfigOffersAnUpdate() {
        val home = openSettings()
        // With no offer in remote config, the update row starts hidden.
        assertEquals(View.GONE, home.findViewById<View>(R.id.updateVersion).visibility)

        // Offers a dismissable, non-modal update, then has the app's config manager fetch its
        // settings again; blockingAwait waits until that fetch completes.
        offerUpdate(dismissable = true, showModal = false)
        (app as InternationalApp).configManager.getSettings().blockingAwait()

        // The row becomes visible on the main thread after the fetch, so awaitMain runs the looper
        // until it is visible, for up to five seconds.
        awaitMain(5_000) { home.findViewById<View>(R.id.updateVersion).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.versionAvailableNotificationDot).visibility)
        home.findViewById<View>(R.id.updateVersion).performClick()
        // The test sets up no app to open the store link, so the tap ends in the store-unavailable
        // toast.
        assertEquals(app.getString(R.string.update_store_unavailable), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun eachAccountRowStartsItsB2cUserFlow() {
        val home = openSettings()
        // For each row, the authority of the started AuthorizationActivity must end with that
        // row's policy as its last path segment: a policy P gives an authority ending "/P/".
        val config = AuthPolicyConfig.createB2cConfig()
        mapOf(
            R.string.profile_screen_change_email to config.editProfileAuthority,
            R.string.profile_screen_change_password to config.changePasswordAuthority,
            R.string.profile_let_us_contact_you to config.contactPreferenceAuthority,
            R.string.delete_account to config.deleteAccountAuthority,
        ).forEach { (row, policy) ->
            home.row(row).performClick()
            // nextStartedActivity removes the intent from the queue, so each pass of the loop
            // reads the activity its own click started.
            val page = shadowOf(app).nextStartedActivity
            assertEquals(AuthorizationActivity::class.java.name, page.component!!.className)
            assertTrue(page.getStringExtra(AuthorizationActivity.EXTRA_AUTHORITY)!!.endsWith("/$policy/"))
        }
    }

    @Test
    fun itemNamedOnArrivalStartsItsFlow() {
        // Runs any work already queued on the main looper before the activity is built.
        ShadowLooper.idleMainLooper()
        // The tab value names settings plus contact preferences, so arriving on the screen is
        // enough to start that flow, with no tap.
        Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app, HomeTab.SETTINGS_HOME_TAB_AND_CONTACT_PREFERENCES))
            .setup()
        ShadowLooper.idleMainLooper()

        // generateSequence takes started intents until the queue returns null, so screens started
        // on arrival for other reasons are passed over; single still requires exactly one
        // AuthorizationActivity among them.
        val page = generateSequence { shadowOf(app).nextStartedActivity }.single { it.component!!.className == AuthorizationActivity::class.java.name }
        assertTrue(page.getStringExtra(AuthorizationActivity.EXTRA_AUTHORITY)!!.endsWith("/${AuthPolicyConfig.createB2cConfig().contactPreferenceAuthority}/"))
    }

    @Test
    fun contactUsOpensItsUrlInACustomTab() {
        val browser = ComponentName("com.android.chrome", "Browser")
        // Registers an https VIEW handler and a service for the custom tabs connection action, so
        // the link has an activity that can open it.
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("https")
            })
            val tabs = ComponentName("com.android.chrome", "CustomTabs")
            addServiceIfNotPresent(tabs)
            addIntentFilterForService(tabs, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))
        }
        val home = openSettings()

        home.row(R.string.profile_contact_us).performClick()

        // The started intent carries the contact-us URL and the custom tabs session extra that a
        // CustomTabsIntent puts in.
        val tab = shadowOf(app).nextStartedActivity
        assertEquals("https://www.example.com/contact-us", tab.dataString)
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))
    }

    @Test
    fun logoutAsksFirstAndOnYesSignsOutToTheSignedOutStart() {
        val home = openSettings()
        val logout = home.findViewById<View>(R.id.logoutButton)

        logout.performClick()
        val asked = ShadowDialog.getLatestDialog() as AlertDialog
        // The first answer is no: the dialog closes, nothing is started and the stored token
        // stays.
        asked.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(asked.isShowing)
        assertNull(shadowOf(app).nextStartedActivity)
        assertNotNull(tokens.getContentToken())

        logout.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Sign-out finishes asynchronously, so the queue of started activities is polled for up to
        // five seconds.
        val start = awaitMain(5_000) { shadowOf(app).nextStartedActivity }

        assertEquals(SplashActivity::class.java.name, start.component!!.className)
        // NEW_TASK together with CLEAR_TASK starts the splash in a fresh task, so back cannot
        // return to the signed-in screens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, start.flags)
        assertNull(tokens.getContentToken())
    }
}
