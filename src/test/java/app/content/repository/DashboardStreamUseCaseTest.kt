package app.content.repository

import android.app.Application
import app.content.ContentfulModule
import app.content.StandInCms
import app.contentful.ContentfulSyncRequester
import app.mapper.DashboardCardClickActionMapper
import app.mapper.DashboardCardMapper
import app.mapper.DashboardCardRecurrenceMapper
import app.mapper.DashboardCardTypeMapper
import app.mapper.DashboardMapper
import app.mapper.DashboardSectionMapper
import campaign.Campaign
import model.DashboardCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.renmerex.datamodule.contentful.DashboardEntityFetcher
import uk.co.renmerex.datamodule.contentful.SyncResultObserver

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardStreamUseCaseTest {
    @get:Rule
    val cms = StandInCms()

    @Test
    fun syncFillsTheVaultDatabaseAndTheDashboardIsReadFromIt() {
        val config = cms.config()
        val client = ContentfulModule().createClient(config)
        val vault = ContentfulModule().createVault(cms.context, config)
        val mapper = DashboardMapper(DashboardSectionMapper(DashboardCardMapper(
            DashboardCardRecurrenceMapper(), DashboardCardClickActionMapper(), DashboardCardTypeMapper()
        )))
        val dashboards = DashboardStreamUseCase(
            GetDashboardEntityObserverUseCase(DashboardEntityFetcher(vault), SyncResultObserver(), StandInCms.DASHBOARD_ID),
            cms.developerSettings,
            mapper
        ).execute().test()
        dashboards.assertNoValues()

        assertTrue(cms.sync(ContentfulSyncRequester(client, vault)))

        val dashboard = dashboards.awaitCount(1).values().single()
        assertEquals("Home", dashboard.title)
        assertEquals(listOf("points", "offers", "carousel"), dashboard.sections.map { it.type })
        val (winter, latte) = dashboard.sections[1].cards
        assertEquals("https://menu.stand-in.invalid/winter", (winter.clickAction as Campaign).routeUrl)
        assertEquals(DashboardCard.RouteClickAction("costaint://offers"), latte.clickAction)
        assertEquals(DashboardCard.CardType.VOUCHER, latte.cardType)
        assertEquals("#FF1E1E1E", latte.titleColor)
    }
}
