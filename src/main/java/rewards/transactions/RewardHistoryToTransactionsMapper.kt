/*
 * Flattens the reward history into one ordered transaction list, giving every entry a Date built
 * from its date field and dropping whatever a mapper returns as null.
 */
package rewards.transactions

import java.util.Date

import uk.co.renmerex.coremodule.pelremex.model.RewardHistoryResponse
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

internal class RewardHistoryToTransactionsMapper(
    private val earnedBeansAndRedeemedVouchersMapper: EarnedBeansAndRedeemedVouchersMapper,
    private val bonusBeansToTransactionMapper: BonusBeansToTransactionMapper,
    private val vouchersToTransactionMapper: VouchersToTransactionMapper
) {

    internal fun map(rewardHistoryList: List<RewardHistoryResponse.RewardHistory>): List<Transaction> {
        return rewardHistoryList.flatMap {
            val date = Date(it.date)
            // Each purchase yields up to two transactions in this order: earned beans with
            // redeemed vouchers, then its earned vouchers under the purchase id.
            val transactions = it.transactions.flatMap { transaction ->
                listOf(
                    earnedBeansAndRedeemedVouchersMapper.map(transaction, date),
                    vouchersToTransactionMapper.map(transaction.earn.vouchers, date, transaction.id)
                )
            }.filterNotNull()

            // The day's bonus adds up to two more transactions after all its purchases: bonus
            // beans first, then bonus vouchers with a blank id.
            transactions + listOf(
                bonusBeansToTransactionMapper.mapBonus(it.bonus, date),
                vouchersToTransactionMapper.map(it.bonus.vouchers, date)
            ).filterNotNull()
        }
    }
}
