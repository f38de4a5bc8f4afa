package app.rewards.history

/**
 * An error to show on the history screen.
 */
data class RewardHistoryEvent(val errorState: ErrorState) : UiState()
