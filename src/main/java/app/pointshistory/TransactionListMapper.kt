package app.pointshistory

import formatting.isDifferentDay
import errors.UnsupportedMappingException
import mapping.Mapper
import uk.co.renmerex.yourrewardsmodule.domain.model.RewardsHistoryItem as HistoryItem
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

class TransactionListMapper(
    private val transactionToPointsHistoryItemMapper: TransactionToPointsHistoryItemMapper,
    private val transactionToSectionMapper: TransactionToSectionMapper
) : Mapper<Transaction, HistoryItem> {
    override fun toDomain(value: Transaction): HistoryItem =
        throw UnsupportedMappingException("Use toDomain(list:List<Transaction>) only")

    override fun toDomain(values: List<Transaction>): List<HistoryItem> {
        val resultList = mutableListOf<HistoryItem>()
        // Only neighbours are compared, so the input must already be in time order to get one
        // header per day. Mon, Mon, Tue gives header, item, item, header, item. An empty list
        // gives an empty result.
        values.forEachIndexed { index, transaction ->
            if (index == 0 || transaction.timestamp.isDifferentDay(
                    values[index - 1].timestamp
                )
            ) {
                resultList.add(transactionToSectionMapper.toSection(transaction))
            }
            resultList.add(transactionToPointsHistoryItemMapper.toPointsHistoryItem(transaction))
        }
        return resultList
    }
}
