package app.pointshistory

import uk.co.renmerex.yourrewardsmodule.domain.model.RewardsHistoryItem
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

/**
 * A transaction at a store, or one that used vouchers, gets the detailed row; any other the
 * one-line row.
 */
class TransactionToPointsHistoryItemMapper(
    private val transactionToHistoryItemMapper: TransactionToHistoryItemMapper,
    private val transactionToSimpleItemMapper: TransactionToSimpleItemMapper,
) {
    fun toPointsHistoryItem(transaction: Transaction): RewardsHistoryItem =
        if (transaction.storeName.isNotEmpty() || transaction.usedVouchers.isNotEmpty()) {
            transactionToHistoryItemMapper.toDomain(transaction)
        } else {
            transactionToSimpleItemMapper.toDomain(transaction)
        }
}
