/*
 * Builds the compact highlighted row from one transaction, using the same icon, label and
 * bold-text mappers as the detailed row but leaving out store name and vouchers.
 */
package app.pointshistory

import history.TransactionFlags
import mapping.Mapper
import uk.co.renmerex.yourrewardsmodule.domain.model.RewardsHistoryItem
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

class TransactionToSimpleItemMapper(
    private val getIconDrawableResMapper: IconDrawableResMapper,
    private val getTransactionLabelMapper: TransactionLabelMapper,
    private val transactionToBoldTextMapper: TransactionToBoldTextMapper
) : Mapper<Transaction, RewardsHistoryItem.HighLightedItem> {
    /**
     * The Payload is built just as in TransactionToHistoryItemMapper, so both rows show the same
     * title for the same transaction, and that construction must stay in step when either changes.
     */
    override fun toDomain(value: Transaction) =
        RewardsHistoryItem.HighLightedItem(
            imageRes = getIconDrawableResMapper.toDomain(value),
            text =
                getTransactionLabelMapper.toDomain(
                    TransactionLabelMapper.Payload(
                        type = value.type,
                        amount = value.amount,
                        isForBeans = TransactionFlags.isForBeans(value)
                    )
                ),
            highlight =
                transactionToBoldTextMapper.toDomain(value)
        )
}
