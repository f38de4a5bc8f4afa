package app.di

import android.app.Application
import app.content.ContentfulModule
import app.content.StandInCms
import app.contentful.ContentfulSyncRequester
import app.market.variant.PolandLocations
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
import com.contentful.vault.Vault

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocaleVariantProviderTest {
    @get:Rule
    val cms = StandInCms()

    @Test
    fun switchingTheMarketInDeveloperSettingsReadsTheOtherSpace() {
        assertEquals(IndiaContentfulAppSpace::class.java, cms.config().targetClass)

        cms.developerSettings.setAccessToken("poland")
        val config = cms.config()
        val vault = ContentfulModule().createVault(cms.context, config)
        assertTrue(cms.sync(ContentfulSyncRequester(ContentfulModule().createClient(config), vault)))

        assertEquals(PolandContentfulAppSpace::class.java, config.targetClass)
        assertEquals(PolandLocations.location, config.location)
        assertEquals("Home", DashboardEntityFetcher(vault).fetchDashboard(StandInCms.DASHBOARD_ID).blockingGet()!!.title)
        val india = Vault.with(cms.context, IndiaContentfulAppSpace::class.java)
        assertNull(DashboardEntityFetcher(india).fetchDashboard(StandInCms.DASHBOARD_ID).blockingGet())
    }
}
