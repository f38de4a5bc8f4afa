/*
 * Builds a RewardsHistoryItem.Section whose text is the transaction's timestamp formatted as day,
 * month and year by formatDayMonthYear.
 */
package app.pointshistory

import formatting.formatDayMonthYear
import uk.co.renmerex.yourrewardsmodule.domain.model.RewardsHistoryItem
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

/**
 * The heading of a transaction's day.
 */
class TransactionToSectionMapper {
    fun toSection(transaction: Transaction) = RewardsHistoryItem.Section(transaction.timestamp.formatDayMonthYear())
}
