package app.domain.factory

import android.app.Application
import android.content.Context
import app.content.ContentfulModule
import app.content.StandInCms
import app.contentful.ContentfulSyncRequester
import app.contentful.storage.SyncDataStore
import app.json.MoshiJsonConverter
import app.time.SystemClock
import com.squareup.moshi.Moshi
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

    private val storage by lazy {
        SyncDataStore(cms.context.getSharedPreferences("contentful", Context.MODE_PRIVATE), MoshiJsonConverter(Moshi.Builder().build()))
    }

    private fun useCase(): RequestContentfulSyncUseCase {
        val config = cms.config()
        val requester = ContentfulSyncRequester(ContentfulModule().createClient(config), ContentfulModule().createVault(cms.context, config))
        val clock = SystemClock()
        return RequestContentfulSyncUseCase(
            requester,
            IsContentfulSyncRequiredUseCase(storage, DB_VERSION, CACHE_DURATION),
            SaveContentfulSyncTimeUseCase(storage, clock, DB_VERSION),
            clock
        )
    }

    private fun syncRequests() = cms.server.requests.count { "/sync?" in it }

    @Test
    fun aSecondSyncWithinTheCacheDurationIsSkippedAndAForcedOneRuns() {
        val useCase = useCase()
        var first: Boolean? = null
        useCase.sync { first = it }
        assertTrue(StandInCms.awaitMain { first })
        val requestsAfterFirst = syncRequests()

        var second: Boolean? = null
        useCase.sync { second = it }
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
        cms.server.stop()
        var result: Boolean? = null
        useCase().sync { result = it }

        assertFalse(StandInCms.awaitMain { result })
        assertNull(storage.lastSyncData)
    }

    @Test
    fun aChangedDatabaseVersionRequiresASync() {
        SaveContentfulSyncTimeUseCase(storage, SystemClock(), DB_VERSION).saveSyncTime()
        val now = SystemClock().nowMillis()

        assertFalse(IsContentfulSyncRequiredUseCase(storage, DB_VERSION, CACHE_DURATION).isSyncRequired(now))
        assertTrue(IsContentfulSyncRequiredUseCase(storage, DB_VERSION + 1, CACHE_DURATION).isSyncRequired(now))
        assertTrue(IsContentfulSyncRequiredUseCase(storage, DB_VERSION, CACHE_DURATION).isSyncRequired(now + CACHE_DURATION))
    }

    private companion object {
        const val DB_VERSION = 1
        const val CACHE_DURATION = 15 * 60 * 1000L
    }
}
