package app.rewards.history

import history.HistoryItem

/**
 * Holds history items already filtered and mapped; empty by default.
 */
data class TransactionList(
    val rewardsHistoryItems: List<HistoryItem> = emptyList(),
) : UiState()
