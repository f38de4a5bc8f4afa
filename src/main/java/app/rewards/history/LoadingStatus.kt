/*
 * UI state for progress flags: pullToRefresh sets isLoading, loadBalance sets isRefreshing.
 */
package app.rewards.history

data class LoadingStatus(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
) : UiState()
