package app.pointshistory

import history.HistoryItem
import history.TransactionFlags
import mapping.Mapper
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

class TransactionToSimpleItemMapper(
    private val getIconDrawableResMapper: IconDrawableResMapper,
    private val getTransactionLabelMapper: TransactionLabelMapper,
    private val transactionToBoldTextMapper: TransactionToBoldTextMapper
) : Mapper<Transaction, HistoryItem.SimpleHistoryItem> {
    /**
     * Same icon, label and bold text as the voucher item, but without store or vouchers.
     */
    override fun toDomain(value: Transaction) =
        HistoryItem.SimpleHistoryItem(
            transactionIconDrawableRes = getIconDrawableResMapper.toDomain(value),
            transactionLabel =
                getTransactionLabelMapper.toDomain(
                    TransactionLabelMapper.Payload(
                        type = value.type,
                        amount = value.amount,
                        isForBeans = TransactionFlags.isForBeans(value)
                    )
                ),
            boldText =
                transactionToBoldTextMapper.toDomain(value)
        )
}
