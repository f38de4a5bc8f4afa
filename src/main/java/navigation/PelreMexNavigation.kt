package navigation

import orders.Order

/**
 * Where Your rewards leads: the rewards that the free-drinks button names, and a past order.
 */
interface PelreMexNavigation {
    fun openFreeDrinks()

    fun openOrder(order: Order, isFirst: Boolean, source: String)
}
