package rewards

import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

/**
 * Keeps the transactions that have something to show: an amount or used vouchers.
 */
class FilterValidTransactionsUseCase {
    fun filter(transactions: List<Transaction>): List<Transaction> =
        transactions.filter { it.amount != 0 || it.usedVouchers.isNotEmpty() }
}
