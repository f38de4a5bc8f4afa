/*
 * UI state for list visibility: hidden during pullToRefresh, shown after loads.
 */
package app.rewards.history

data class TransactionListVisible(
    val isTransactionListVisible: Boolean = false,
) : UiState()
