/*
 * UI state for pull-to-refresh: off while pullToRefresh runs, on after success.
 */
package app.rewards.history

data class PullToRefreshEnabled(var isPullToRefreshEnabled: Boolean = false) : UiState()
