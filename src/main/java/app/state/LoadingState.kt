/*
 * A view state with visibility and refreshing flags, both false by default.
 */
package app.state

internal data class LoadingState(
    val isVisible: Boolean = false,
    val isRefreshing: Boolean = false
) : OrderHistoryViewState()
