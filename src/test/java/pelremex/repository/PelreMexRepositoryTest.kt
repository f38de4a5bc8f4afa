/*
 * Runs PelreMexRepository from the app's component against LoyaltyServer through
 * LoyaltyApiFixture, which each test closes through use. The tests check the enrolled account's
 * wallet and reward history, that an error body for an unknown account surfaces as a
 * non-ApiException with the message "error", and that a 401 from an expired token hands over to
 * the forced logout, which clears the stored token.
 */
package pelremex.repository

import apierror.ApiException
import di.LoyaltyApiFixture
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PelreMexRepositoryTest {

    @Test
    fun walletAndTransactionsAreTheSignedInAccounts() {
        LoyaltyApiFixture().use { api ->
            val wallet = api.pelreMexRepository.getWallet().wallets.single()
            assertEquals(7, wallet.amount)
            assertEquals(LoyaltyApiFixture.ENROLLED_ACCOUNT, wallet.gppUserId)

            val days = api.pelreMexRepository.getRewardHistory().rewardsHistory
            // Days come with tx-1003 first and hold one transaction each; the second day also
            // carries a "goodwill" bonus.
            assertEquals(listOf("tx-1003", "tx-1002", "tx-1001"), days.map { it.transactions.single().id })
            assertEquals(listOf("goodwill"), days[1].bonus.beans.map { it.name })
        }
    }

    @Test
    fun serverErrorBodyBecomesTheAppsErrorModel() {
        LoyaltyApiFixture("not-enrolled-yet").use { api ->
            try {
                api.pelreMexRepository.getWallet()
                fail("a wallet for an account that isn't enrolled")
            } catch (e: Exception) {
                // The body parsed as PelreMexErrorResponse; an unreadable one would give ApiException.
                assertFalse(e is ApiException)
                assertEquals("error", e.message)
            }
        }
    }

    @Test
    fun unauthorizedHandsOverToTheForcedLogout() {
        LoyaltyApiFixture().use { api ->
            api.signIn(LoyaltyApiFixture.ENROLLED_ACCOUNT, expiresInSeconds = -60)
            // Subscribing before the failing call means the observer is already listening when the
            // 401 triggers the logout.
            val logout = api.forcedLogout.logout().test()
            try {
                api.pelreMexRepository.getWallet()
                fail("a wallet for an expired token")
            } catch (e: ApiException) {
                assertEquals(401, e.statusCode)
            }
            logout.await(5, TimeUnit.SECONDS)
            logout.assertComplete()
            assertNull(api.token)
        }
    }
}
