/*
 * Tests the card cache of the rewards PelreMexRepository. The test wires a real Room database, the
 * loyalty repository and the network repository to the server signed in through SignedInAccount.
 * An OkHttp interceptor adds the bearer token and counts wallet requests, and a clock returns time
 * that the test moves by hand. Three refreshes show a 20,000 ms limit: one fetch at the start,
 * none 19,999 ms later, and another at 20,000 ms.
 */
package app.rewards3

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di2.NetworkModule
import app.loyalty.di.LoyaltyModule
import app.loyalty.mapper.BeansToStringMapper
import app.loyalty.mapper.CardDataToEntityMapper
import app.loyalty.mapper.CardEntityToDataMapper
import app.loyalty.mapper.StringToBeansMapper
import app.mappers.BeansSizeToListMapper
import app.settings.BaseUrls
import datetime.Clock
import di.LoyaltyApiFixture
import io.reactivex.schedulers.Schedulers
import java.time.Instant
import java.time.LocalDate
import java.time.ZonedDateTime
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rewards.RewardItem
import store2.ApiErrorParser

@RunWith(RobolectricTestRunner::class)
class PelreMexRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = SignedInAccount.signIn()
    /**
     * Test time read by the clock, moved forward by the test between refreshes.
     */
    private var now = 1_000_000L
    /**
     * Counts /loyalty/wallet calls seen by the interceptor; the cache assertions rest on this
     * count.
     */
    private var walletRequests = 0

    /**
     * The refresh path uses only nowMillis; the other members throw, so any call to them shows up
     * as a failure.
     */
    private val clock = object : Clock {
        override fun nowMillis() = now
        override fun now(): ZonedDateTime = error("unused")
        override fun fromEpochMillis(epochMillis: Long): ZonedDateTime = error("unused")
        override fun today(): LocalDate = error("unused")
        override fun instant(): Instant = error("unused")
    }

    private val moshi = NetworkModule.provideMoshi()
    /**
     * Each request is counted before it proceeds and is signed with a bearer token for
     * SignedInAccount.ID.
     */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        if (chain.request().url.encodedPath == "/loyalty/wallet") walletRequests++
        chain.proceed(chain.request().newBuilder()
            .header("Authorization", "Bearer " + LoyaltyApiFixture.token(SignedInAccount.ID)).build())
    }.build()
    private val database = LoyaltyModule.provideLoyaltyDatabase(context, moshi)
    private val repository = PelreMexRepository(
        LoyaltyModule.provideLoyaltyRepository(
            database,
            context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE),
            CardDataToEntityMapper(BeansToStringMapper()),
            CardEntityToDataMapper(StringToBeansMapper()),
            clock,
        ),
        pelremex.repository.PelreMexRepository(
            app.network2.NetworkModule.providePelreMexService(client, moshi, BaseUrls(server.baseUrl)),
            ApiErrorParser(moshi),
        ),
        BeansSizeToListMapper(),
    )

    @After
    fun close() {
        // Closing the database and the server after each test keeps state from carrying into the
        // next one.
        database.close()
        server.close()
    }

    /**
     * Runs on io because the refresh touches Room, which refuses the main thread, and blocks until
     * the refresh completes.
     */
    private fun refresh() = repository.refreshCard(SignedInAccount.ID).subscribeOn(Schedulers.io()).blockingAwait()

    @Test
    fun fetchesTheCardOnceServesItFromTheCacheWithinTheLimitAndFetchesItAgainAfter() {
        refresh()
        assertEquals(1, walletRequests)
        val cached = repository.observeCards().subscribeOn(Schedulers.io()).blockingFirst()
        assertEquals(SignedInAccount.ID, cached.id)
        // This account's wallet maps to seven standard beans.
        assertEquals(List(7) { RewardItem.STANDARD_BEAN }, cached.beansSequence)

        // 19,999 ms after the fetch is still within the limit, so the cached card is served and no
        // request is made.
        now += 19_999
        refresh()
        assertEquals(1, walletRequests)

        // One more millisecond reaches 20,000 ms, so the card is fetched again.
        now += 1
        refresh()
        assertEquals(2, walletRequests)
    }
}
