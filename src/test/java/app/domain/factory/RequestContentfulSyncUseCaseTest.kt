/*
 * Tests when the Contentful sync use case contacts the server and when it records a sync time.
 * Requests are counted from the StandInCms server log by their /sync? path, and results come
 * through callbacks that the test awaits by pumping the main looper. The cases cover a skip inside
 * the cache duration, a forced sync, a failed sync, and the required-sync check driven by database
 * version and elapsed time.
 */
package app.domain.factory

import android.app.Application
import app.time.SystemClock
import di.StandInCms
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestContentfulSyncUseCaseTest {
    @get:Rule
    val cms = StandInCms()

    /**
     * Counts only sync calls, so other requests to the rule's server don't disturb the
     * comparisons.
     */
    private fun syncRequests() = cms.server.requests.count { "/sync?" in it }

    @Test
    fun aSecondSyncWithinTheCacheDurationIsSkippedAndAForcedOneRuns() {
        val useCase = cms.requestSyncUseCase()
        var first: Boolean? = null
        useCase.sync { first = it }
        assertTrue(StandInCms.awaitMain { first })
        val requestsAfterFirst = syncRequests()

        var second: Boolean? = null
        useCase.sync { second = it }
        // Lets queued main-thread work run; a skipped sync never calls back, so second staying
        // null together with an unchanged request count shows the skip.
        StandInCms.awaitMain { true }
        assertNull(second)
        assertEquals(requestsAfterFirst, syncRequests())

        var forced: Boolean? = null
        useCase.sync(forceSync = true) { forced = it }
        assertTrue(StandInCms.awaitMain { forced })
        assertTrue(syncRequests() > requestsAfterFirst)
    }

    @Test
    fun aFailedSyncSavesNoTimeSoTheNextOneStillRuns() {
        // With the server stopped the sync must fail, and lastSyncData staying null shows that
        // nothing was saved.
        cms.server.stop()
        var result: Boolean? = null
        cms.requestSyncUseCase().sync { result = it }

        assertFalse(StandInCms.awaitMain { result })
        assertNull(cms.storage().lastSyncData)
    }

    @Test
    fun aChangedDatabaseVersionOrAnElapsedCacheDurationRequiresASync() {
        SaveContentfulSyncTimeUseCase(cms.storage(), SystemClock(), DB_VERSION).saveSyncTime()
        val now = SystemClock().nowMillis()

        assertFalse(IsContentfulSyncRequiredUseCase(cms.storage(), DB_VERSION, CACHE_DURATION).isSyncRequired(now))
        // A different database version forces a sync even right after a save.
        assertTrue(IsContentfulSyncRequiredUseCase(cms.storage(), DB_VERSION + 1, CACHE_DURATION).isSyncRequired(now))
        // At now plus CACHE_DURATION at least a full duration has passed since the save, so a sync
        // is due again.
        assertTrue(IsContentfulSyncRequiredUseCase(cms.storage(), DB_VERSION, CACHE_DURATION).isSyncRequired(now + CACHE_DURATION))
    }

    private companion object {
        const val DB_VERSION = 1
        /**
         * 15 × 60 × 1000 = 900,000 ms, or fifteen minutes.
         */
        const val CACHE_DURATION = 15 * 60 * 1000L
    }
}
