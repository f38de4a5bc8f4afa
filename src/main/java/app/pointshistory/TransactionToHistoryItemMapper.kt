package app.pointshistory

import history.HistoryItem
import history.TransactionFlags
import mapping.Mapper
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

class TransactionToHistoryItemMapper(
    private val getIconDrawableResMapper: IconDrawableResMapper,
    private val getTransactionLabelMapper: TransactionLabelMapper,
    private val transactionToBoldTextMapper: TransactionToBoldTextMapper
) : Mapper<Transaction, HistoryItem.HistoryItemWithVouchers> {

    /**
     * Same icon, label and bold text as the simple item, plus store name and used vouchers.
     */
    override fun toDomain(value: Transaction) =
        HistoryItem.HistoryItemWithVouchers(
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
                transactionToBoldTextMapper.toDomain(value),
            transactionStore = value.storeName,
            vouchers = value.usedVouchers
        )
}
