/*
 * Checks that the dashboard stream emits nothing before a sync and then emits one dashboard read
 * from what the sync stored. It also checks the section order and how card click actions are
 * mapped: a campaign for the first offers card and a route for the second.
 */
package app.content.repository

import android.app.Application
import campaign.Campaign
import di.StandInCms
import model.DashboardCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardStreamUseCaseTest {
    @get:Rule
    val cms = StandInCms()

    @Test
    fun syncFillsTheVaultDatabaseAndTheDashboardIsReadFromIt() {
        // Subscribing before the sync shows that the stream waits for data instead of emitting an
        // empty dashboard.
        val dashboards = cms.dashboardSource().execute().test()
        dashboards.assertNoValues()

        assertTrue(cms.sync())

        // awaitCount waits for the first emission, and single fails if more than one has arrived.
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
