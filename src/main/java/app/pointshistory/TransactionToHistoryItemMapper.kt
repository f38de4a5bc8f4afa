/*
 * Assembles a detailed history row from one transaction. It calls the icon, label and bold-text
 * mappers, and copies the store name and used vouchers across unchanged. The label mapper receives
 * only the type, the amount and the bean flag, wrapped in a Payload.
 */
package app.pointshistory

import history.TransactionFlags
import mapping.Mapper
import uk.co.renmerex.yourrewardsmodule.domain.model.RewardsHistoryItem
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

class TransactionToHistoryItemMapper(
    private val getIconDrawableResMapper: IconDrawableResMapper,
    private val getTransactionLabelMapper: TransactionLabelMapper,
    private val transactionToBoldTextMapper: TransactionToBoldTextMapper
) : Mapper<Transaction, RewardsHistoryItem.DetailedItem> {

    /**
     * isForBeans comes from the same TransactionFlags check the icon and bold-text mappers make,
     * so title, icon and amount agree on beans versus points.
     */
    override fun toDomain(value: Transaction) =
        RewardsHistoryItem.DetailedItem(
            imageRes = getIconDrawableResMapper.toDomain(value),
            title =
                getTransactionLabelMapper.toDomain(
                    TransactionLabelMapper.Payload(
                        type = value.type,
                        amount = value.amount,
                        isForBeans = TransactionFlags.isForBeans(value)
                    )
                ),
            code =
                transactionToBoldTextMapper.toDomain(value),
            description = value.storeName,
            usedVouchers = value.usedVouchers
        )
}
