package uk.co.renmerex.datamodule.contentful

import android.app.Application
import app.content.ContentfulModule
import app.content.StandInCms
import app.mapper.CampaignMapper
import com.contentful.java.cda.CDAResourceNotFoundException
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationLandingFetcherTest {
    @get:Rule
    val cms = StandInCms()

    private fun fetcher() = NotificationLandingFetcher(ContentfulModule().createClient(cms.config()), CampaignMapper())

    @Test
    fun aCampaignIsFetchedById() {
        val campaign = fetcher().fetchLanding("campaign-app-launch").blockingGet()!!

        assertEquals("Order in the app", campaign.title)
        assertEquals("https://images.stand-in.invalid/app-hero.png", campaign.heroImage)
        assertEquals("costaint://stores", campaign.routeUrl)
        assertEquals("Find a store", campaign.secondaryButtonTitle)
        assertEquals(null, campaign.share)
    }

    @Test
    fun anUnknownCampaignIsAnError() {
        fetcher().fetchLanding("no-such-campaign").test().assertError(CDAResourceNotFoundException::class.java)
    }
}
