/*
 * UI state carrying the filtered, mapped reward history items for display.
 */
package app.rewards.history

import uk.co.renmerex.yourrewardsmodule.domain.model.RewardsHistoryItem

data class TransactionList(
    val rewardsHistoryItems: List<RewardsHistoryItem> = emptyList(),
) : UiState()
