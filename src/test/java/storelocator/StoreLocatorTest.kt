/*
 * Builds a StoreLocator on the CMS client and config with a radius argument of 20.0. A search near
 * 28.47, 77.05 must return exactly two stores, nearest first, with the icon URL built from the
 * server's assets URL.
 */
package storelocator

import android.app.Application
import di.StandInCms
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreLocatorTest {
    @get:Rule
    val cms = StandInCms()

    @Test
    fun storesNearAPointComeNearestFirstAndNoneOutsideTheRadius() {
        val locator = StoreLocator(cms.client(), ContentfulStoreMapper(0), 20.0, cms.config())

        val stores = locator.findNearby(28.47, 77.05).blockingGet()!!

        assertEquals(listOf("Cyber Hub", "Airport Terminal 3"), stores.map { it.storeName })
        assertEquals("${cms.server.assetsUrl}store.png", stores[0].storeType.iconUrl)
        // A delta of 0.0 requires the latitude to match exactly.
        assertEquals(28.4949, stores[0].location.latitude, 0.0)
    }
}
