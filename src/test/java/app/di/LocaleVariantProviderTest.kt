package app.di

import android.app.Application
import app.market.variant.PolandLocations
import com.contentful.vault.Vault
import di.StandInCms
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
        assertEquals(IndiaContentfulAppSpace::class.java, cms.config().targetClass)
        val useCase = cms.requestSyncUseCase()

        cms.developerSettings.setAccessToken("poland")
        var synced: Boolean? = null
        useCase.sync(forceSync = true) { synced = it }

        assertTrue(StandInCms.awaitMain { synced })
        assertEquals(PolandContentfulAppSpace::class.java, cms.config().targetClass)
        assertEquals(PolandLocations.location, cms.config().location)
        assertEquals("Home", DashboardEntityFetcher(cms.vault()).fetchDashboard(cms.dashboardId()).blockingGet()!!.title)
        val india = Vault.with(cms.context, IndiaContentfulAppSpace::class.java)
        assertNull(DashboardEntityFetcher(india).fetchDashboard(cms.dashboardId()).blockingGet())
    }
}
