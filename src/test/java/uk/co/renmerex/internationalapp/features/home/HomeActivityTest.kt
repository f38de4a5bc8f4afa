/*
 * Exercises HomeActivity's bottom navigation: the tab order, the default tab, switching tabs by a
 * tap, opening the tab named in an intent, and coming back from the QR code screen. shownFragment
 * reads the NavHostFragment's primary navigation fragment, which is the fragment the nav host is
 * showing. Each test idles the main looper after setup or a tap, so navigation work posted there
 * has run before anything is checked. The QR test signs in through SignedInAccount, polls until
 * vouchers load, and steps both activities through their lifecycles by hand in the order the
 * system would.
 */
package uk.co.renmerex.internationalapp.features.home

import android.app.Application
import android.content.res.Configuration
import android.view.View
import androidx.browser.customtabs.CustomTabsService
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.rewards3.SignedInAccount
import com.garletra.india.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import uk.co.renmerex.dashboardmodule.dashboard.DashboardFragment
import uk.co.renmerex.offersmodule.offers.HomeRewardsFragment
import uk.co.renmerex.qrcodemodule.QRCodeActivity

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** As on a device without a custom-tabs browser. */
    @Before
    fun noCustomTabsService() {
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
    }

    /**
     * Returns null while the nav host has no primary fragment; the cast throws if the container
     * holds anything other than a NavHostFragment.
     */
    private fun shownFragment(activity: HomeActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun opensOnTheDashboardWithTheFourTabsAndSwitchesTabOnATap() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app)).setup().get()
        ShadowLooper.idleMainLooper()
        val tabs = activity.binding.bottomNavigationView
        // Menu order is the tab order: dashboard, rewards, store finder, settings.
        assertEquals(
            listOf(R.id.dashboardFragment, R.id.homeRewardsFragment, R.id.storeFinderFragment, R.id.settingsFragment),
            (0 until tabs.menu.size()).map { tabs.menu.getItem(it).itemId },
        )
        assertEquals(R.id.dashboardFragment, tabs.selectedItemId)
        assertEquals(DashboardFragment::class.java, shownFragment(activity)?.javaClass)

        // Each bottom-navigation item view carries its menu item's id, so findViewById with that
        // id finds the tab to click.
        tabs.findViewById<View>(R.id.homeRewardsFragment).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.homeRewardsFragment, tabs.selectedItemId)
        assertEquals(HomeRewardsFragment::class.java, shownFragment(activity)?.javaClass)
    }

    @Test
    fun anIntentForATabOpensThatTab() {
        // newIntent takes the destination id to open; createIntent takes none and lands on the
        // dashboard.
        val intent = HomeActivity.newIntent(app, R.id.homeRewardsFragment)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.homeRewardsFragment, activity.binding.bottomNavigationView.selectedItemId)
        assertEquals(HomeRewardsFragment::class.java, shownFragment(activity)?.javaClass)
    }

    /** The QR code screen is light whatever the system's mode; here the device is in dark mode. */
    @Test
    @Config(qualifiers = "night")
    fun backFromTheQrCodeScreenLeavesHomeOnTheRewardsTabWithItsVouchers() {
        // use closes what signIn returns when the block ends, even if an assertion fails.
        SignedInAccount.signIn().use {
            val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app)).setup()
            home.get().binding.bottomNavigationView.findViewById<View>(R.id.homeRewardsFragment).performClick()
            // Re-reads the shown fragment on every call, so it stays current across the home
            // activity's lifecycle changes; it is null while rewards is not the shown tab.
            fun rewards() = shownFragment(home.get()) as? HomeRewardsFragment
            // The adapter list fills only once the vouchers have loaded, so polling for a
            // non-empty list waits for that load.
            SignedInAccount.awaitUntil { rewards()?.adapter?.currentList?.isNotEmpty() == true }

            rewards()!!.requireView().findViewById<View>(R.id.ctaButton).performClick()
            SignedInAccount.awaitUntil { shadowOf(app).peekNextStartedActivity() != null }
            // The calls follow the system's order for one activity covering another: pause home,
            // set up the QR screen, then stop home; on the way back, pause QR, bring home back,
            // then stop and destroy QR.
            home.pause()
            val qrCode = Robolectric.buildActivity(QRCodeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            home.stop()
            // The night-mode bits read NO even though the device qualifier is night, so the QR
            // screen overrides the system mode.
            assertEquals(Configuration.UI_MODE_NIGHT_NO, qrCode.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
            qrCode.pause()
            home.restart().start().resume()
            qrCode.stop().destroy()
            // Home reloads its vouchers after coming back, so the test waits again before checking
            // the selected tab.
            SignedInAccount.awaitUntil { rewards()?.adapter?.currentList?.isNotEmpty() == true }

            assertEquals(R.id.homeRewardsFragment, home.get().binding.bottomNavigationView.selectedItemId)
        }
    }
}
