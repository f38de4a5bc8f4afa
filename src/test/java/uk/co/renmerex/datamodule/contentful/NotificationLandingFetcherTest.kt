/*
 * Checks that the landing fetcher built by the StandInCms rule turns a campaign entry into a
 * campaign object, and that it reports an unknown id as an error. The rule supplies both the
 * fetcher and the server whose assets URL the image link is built from.
 */
package uk.co.renmerex.datamodule.contentful

import android.app.Application
import com.contentful.java.cda.CDAResourceNotFoundException
import di.StandInCms
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

    @Test
    fun aCampaignIsFetchedById() {
        val campaign = cms.landingFetcher().fetchLanding("campaign-app-launch").blockingGet()!!

        assertEquals("Order in the app", campaign.title)
        // The expected image link is "https:" joined straight onto the server's assets URL,
        // followed by the file name, with no separator between them.
        assertEquals("https:${cms.server.assetsUrl}app-hero.png", campaign.heroImage)
        assertEquals("costaint://stores", campaign.routeUrl)
        assertEquals("Find a store", campaign.secondaryButtonTitle)
        assertNull(campaign.share)
    }

    @Test
    fun anUnknownCampaignIsAnError() {
        // test() records the error instead of throwing it as blockingGet would, so the exception's
        // type can be checked.
        cms.landingFetcher().fetchLanding("no-such-campaign").test().assertError(CDAResourceNotFoundException::class.java)
    }
}
