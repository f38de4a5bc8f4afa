/*
 * State that toggles swipe-to-refresh on the order list; disabled by default.
 */
package app.state

data class OrderPullToRefreshEnabled(
    var isPullToRefreshEnabled: Boolean = false
) : OrderHistoryViewState()
