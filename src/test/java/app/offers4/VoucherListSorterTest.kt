/*
 * Checks the order VoucherListSorter gives by icon file name. A voucher with big_deals.png moves
 * ahead of coffee.png, directly under the header, while a single-voucher list comes back
 * unchanged. Vouchers differ only in id and icon, so the list comparison tests order alone.
 */
package app.offers4

import app.offers.GiftingType
import app.rewards.RewardListItem
import app.rewards.RewardListItem.VoucherItem
import obnotia.ItemListMapper
import org.junit.Assert.assertEquals
import org.junit.Test

class VoucherListSorterTest {

    private fun voucher(id: Int, iconFileName: String) = VoucherItem(
        id, "Voucher $id", null, iconFileName, null, null, false, false, false, GiftingType.UNKNOWN,
        "", null, false, false, true, true, true, true, null, null
    )

    @Test
    fun aPromotedVoucherMovesBelowTheFirstRowAndStaysWhenItIsTheOnlyOne() {
        val header = RewardListItem.YourOffersHeader("Your rewards")
        val sorter = VoucherListSorter(ItemListMapper())

        assertEquals(
            listOf(header, voucher(2, "big_deals.png"), voucher(1, "coffee.png")),
            sorter.sortVouchers(listOf(header, voucher(1, "coffee.png"), voucher(2, "big_deals.png")))
        )
        // With one voucher there is nothing to reorder, so the cupid_rewards.png voucher stays as
        // the only row.
        assertEquals(listOf(voucher(3, "cupid_rewards.png")), sorter.sortVouchers(listOf(voucher(3, "cupid_rewards.png"))))
    }
}
