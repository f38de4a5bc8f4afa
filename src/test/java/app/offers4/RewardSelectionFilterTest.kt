/*
 * Tests how RewardSelectionFilter applies a tick or untick on one voucher to a reward list. Each
 * call passes the current list and the changed voucher paired with its new state, and optedIn
 * reads back the ids still ticked.
 */
package app.offers4

import app.rewards.RewardListItem
import app.rewards.RewardListItem.CexVoucherItem
import org.junit.Assert.assertEquals
import org.junit.Test

class RewardSelectionFilterTest {

    private val filter = RewardSelectionFilter(YourOffersItemFilter(), YourOffersSelectionFilter())

    private fun voucher(id: Int, optedIn: Boolean = false) =
        CexVoucherItem(id, optedIn, emptyList(), null, 1, "Voucher $id", 1, false, false, "icon_$id.png")

    /**
     * orEmpty lets a null result compare as an empty list, and the type filter skips headers and
     * other rows.
     */
    private fun List<RewardListItem>?.optedIn() = orEmpty().filterIsInstance<CexVoucherItem>().filter { it.isOptedIn }.map { it.id }

    @Test
    fun tickingAVoucherUnticksTheOneChosenBefore() {
        val list = listOf(RewardListItem.YourOffersHeader("Your rewards"), voucher(1, optedIn = true), voucher(2))
        // Voucher 1 starts ticked and ticking 2 leaves only [2], so at most one voucher is chosen,
        // and the header row doesn't interfere.
        assertEquals(listOf(2), filter.applySelection(null, null, list, voucher(2) to true).optedIn())
    }

    @Test
    fun untickingTheChosenVoucherLeavesNoneChosen() {
        val list = listOf(voucher(1, optedIn = true), voucher(2))
        // Unticking the only ticked voucher leaves no id at all rather than falling back to
        // another voucher.
        assertEquals(emptyList<Int>(), filter.applySelection(null, null, list, voucher(1, optedIn = true) to false).optedIn())
    }
}
