/*
 * Collapses a list of vouchers into one REDEMPTION_BEANS transaction whose quantity is the sum of
 * the voucher quantities, or null for an empty list.
 */
package rewards.transactions

import java.util.Date

import uk.co.renmerex.coremodule.pelremex.model.Voucher
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

internal class VouchersToTransactionMapper {

    /**
     * transactionId defaults to blank for bonus vouchers that belong to no purchase; for example,
     * vouchers of quantity 2 and 3 give quantity 5.
     */
    internal fun map(
        vouchers: List<Voucher>,
        date: Date,
        transactionId: String = ""
    ): Transaction? =
        if (vouchers.isNotEmpty()) {
            Transaction(
                id = transactionId,
                type = Transaction.Type.REDEMPTION_BEANS,
                quantity = vouchers.sumOf { it.quantity },
                storeName = "",
                date = date,
                usedVouchers = listOf(),
                earnedPoints = listOf(),
                siteId = ""
            )
        } else {
            null
        }
}
