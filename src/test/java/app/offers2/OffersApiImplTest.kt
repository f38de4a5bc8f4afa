/*
 * Checks that fetchLoyaltyVouchers, run against the LoyaltyApiFixture account, groups that
 * account's codes by voucher name and tags each code with its status. The expected list encodes
 * the expiry window, since codes that expired longer ago than the configured range are absent.
 */
package app.offers2

import di.LoyaltyApiFixture
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OffersApiImplTest {

    @Test
    fun rewardsAreTheAccountsVouchersWithinTheExpiredRange() {
        // use closes the fixture when the block ends, whether it passes or fails.
        LoyaltyApiFixture().use { api ->
            val vouchers = runBlocking { api.voucherSource.fetchLoyaltyVouchers() }
            // Remote config keeps codes that expired in the last 30 days: FD-0004 (60 days) is left out.
            assertEquals(
                listOf(
                    "Free drink" to listOf("FD-0001 claimed", "FD-0002 claimed", "FD-0003 expired"),
                    "Birthday treat" to listOf("BT-0001 claimed")
                ),
                vouchers.map { voucher -> voucher.name to voucher.codeList.map { "${it.code} ${it.status}" } }
            )
        }
    }
}
