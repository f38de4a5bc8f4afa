/*
 * Verifies that choosing another market in the developer settings dashboard repoints the CMS
 * configuration from the India space to the Poland space. The StandInCms rule supplies the
 * context, vault, sync use case and developer settings that build the view model. The test changes
 * the Market option and fires that dropdown's callback, then waits for a toast. It then checks the
 * new target class and location, that the dashboard is found in the current vault, and that an
 * India vault has none.
 */
package app.di

import android.app.Application
import android.content.Context
import app.devsettings2.DashboardRepository
import app.devsettings2.DashboardViewModel
import app.devsettings2.SettingsItem
import app.market.variant.PolandLocations
import app.schedulers.DefaultSchedulerProvider
import app.storage.OnboardingStore
import com.contentful.vault.Vault
import di.StandInCms
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.renmerex.datamodule.contentful.DashboardEntityFetcher
import uk.co.renmerex.datamodule.contentful.IndiaContentfulAppSpace
import uk.co.renmerex.datamodule.contentful.PolandContentfulAppSpace

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocaleVariantProviderTest {
    @get:Rule
    val cms = StandInCms()

    @Test
    fun switchingTheMarketInDeveloperSettingsReadsTheOtherSpace() {
        // Precondition: the app starts on the India space, so the later assertion shows a real
        // switch.
        assertEquals(IndiaContentfulAppSpace::class.java, cms.config().targetClass)
        val settings = DashboardViewModel(
            cms.dashboardId(),
            cms.requestSyncUseCase(),
            cms.developerSettings,
            OnboardingStore(cms.context.getSharedPreferences("onboarding", Context.MODE_PRIVATE)),
            DashboardRepository(cms.vault(), cms.dashboardId()),
            DefaultSchedulerProvider()
        )
        // An active observer keeps options populated; without one, options.value read below could
        // be null.
        settings.options.observeForever {}

        settings.onOptionChanged("Market", "poland")
        // The Market item is found by its title among the dropdown rows, and its callback applies
        // the recorded change.
        settings.options.value!!.filterIsInstance<SettingsItem.DropDownList>().first { it.title == "Market" }
            .onDropDownSelected()

        // Pumps the main looper until a toast value is set, taken here as the sign that the switch
        // finished.
        StandInCms.awaitMain { settings.toasts.value }
        assertEquals(PolandContentfulAppSpace::class.java, cms.config().targetClass)
        assertEquals(PolandLocations.location, cms.config().location)
        assertEquals("Home", DashboardEntityFetcher(cms.vault()).fetchDashboard(cms.dashboardId()).blockingGet()!!.title)
        // A vault opened directly on the India space must hold no dashboard for the same id, so
        // the synced content went only to the Poland space.
        val india = Vault.with(cms.context, IndiaContentfulAppSpace::class.java)
        assertNull(DashboardEntityFetcher(india).fetchDashboard(cms.dashboardId()).blockingGet())
    }
}
