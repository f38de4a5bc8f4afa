package uk.co.renmerex.internationalapp.features.home

import android.app.Application
import android.view.View
import androidx.browser.customtabs.CustomTabsService
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.garletra.india.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import uk.co.renmerex.dashboardmodule.dashboard.DashboardFragment
import uk.co.renmerex.offersmodule.offers.HomeRewardsFragment

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** As on a device without a custom-tabs browser. */
    @Before
    fun noCustomTabsService() {
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
    }

    private fun shownFragment(activity: HomeActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun opensOnTheDashboardWithTheFourTabsAndSwitchesTabOnATap() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app)).setup().get()
        ShadowLooper.idleMainLooper()
        val tabs = activity.binding.bottomNavigationView
        assertEquals(
            listOf(R.id.dashboardFragment, R.id.homeRewardsFragment, R.id.storeFinderFragment, R.id.settingsFragment),
            (0 until tabs.menu.size()).map { tabs.menu.getItem(it).itemId },
        )
        assertEquals(R.id.dashboardFragment, tabs.selectedItemId)
        assertEquals(DashboardFragment::class.java, shownFragment(activity)?.javaClass)

        tabs.findViewById<View>(R.id.homeRewardsFragment).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.homeRewardsFragment, tabs.selectedItemId)
        assertEquals(HomeRewardsFragment::class.java, shownFragment(activity)?.javaClass)
    }

    @Test
    fun anIntentForATabOpensThatTab() {
        val intent = HomeActivity.newIntent(app, R.id.homeRewardsFragment)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.homeRewardsFragment, activity.binding.bottomNavigationView.selectedItemId)
        assertEquals(HomeRewardsFragment::class.java, shownFragment(activity)?.javaClass)
    }
}
