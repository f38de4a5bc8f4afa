package app.domain.model

import orders.Order

/**
 * The account's past orders, newest first.
 */
data class OrderHistory(val orders: List<Order>)
