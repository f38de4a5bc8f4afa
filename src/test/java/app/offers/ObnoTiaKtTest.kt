/*
 * Tests the two filters of ObnoTia against a fixed now. Three promotions and four vouchers are
 * built with start, end, expiry and gifting status chosen to fall on either side of each rule:
 * started and not ended, not expired, gifting-only, and expired within or beyond four weeks.
 */
package app.offers

import java.time.Instant
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class ObnoTiaKtTest {

    private val now = ZonedDateTime.parse("2024-05-15T10:00:00Z")

    /**
     * Only id, gifting status and expiry vary; the other arguments are fixed so that they don't
     * decide which filter keeps the voucher.
     */
    private fun voucher(id: Int, status: GiftingType = GiftingType.UNKNOWN, expiry: ZonedDateTime? = null) = Voucher(
        id, "CODE$id", expiry, status, 1, false, false, null, null, "Voucher $id", null, null, Instant.EPOCH,
        false, false, emptySet(), emptySet(), true, emptyList(), emptyList(), null
    )

    private fun promotion(id: Int, start: ZonedDateTime?, end: ZonedDateTime?) = Promotion(
        id, "Promotion $id", null, false, false, null, null, null, start, end, Instant.EPOCH,
        emptySet(), emptySet(), true, emptyList(), emptyList()
    )

    private val offers = ObnoTia(
        promotions = listOf(
            promotion(1, start = now.minusDays(1), end = now.plusDays(1)),
            promotion(2, start = now.plusDays(1), end = now.plusDays(2)),
            promotion(3, start = null, end = now.minusWeeks(5)),
        ),
        vouchers = listOf(
            voucher(1, expiry = now.plusDays(1)),
            voucher(2, status = GiftingType.GIFTING_ONLY),
            voucher(3, expiry = now.minusDays(1)),
            voucher(4, expiry = now.minusWeeks(5)),
        ),
    )

    @Test
    fun usableOffersHaveStartedAndNotExpiredAndVouchersCanBeUsed() {
        // Promotion 2 hasn't started and 3 has ended; voucher 2 is gifting-only and 3 and 4 have
        // expired, which leaves only id 1 in each list.
        val usable = offers.filterUsableOffers(now)
        assertEquals(listOf(1), usable.promotions.map { it.id })
        assertEquals(listOf(1), usable.vouchers.map { it.id })
    }

    @Test
    fun notExpiredOffersKeepWhatExpiredWithinFourWeeks() {
        // Voucher 3 expired a day ago, inside four weeks, and stays; voucher 4 expired five weeks
        // ago and is dropped; voucher 2 has no expiry and stays. Promotion 2, not yet started, is
        // dropped along with the ended promotion 3.
        val shown = offers.filterNotExpiredOffers(now)
        assertEquals(listOf(1), shown.promotions.map { it.id })
        assertEquals(listOf(1, 2, 3), shown.vouchers.map { it.id })
    }
}
