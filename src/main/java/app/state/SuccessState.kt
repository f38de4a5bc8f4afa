/*
 * Loaded orders to display; an empty list shows the empty placeholder.
 */
package app.state

import orders.Order

data class SuccessState(val orderHistoryList: List<Order> = emptyList()) : OrderHistoryViewState()
