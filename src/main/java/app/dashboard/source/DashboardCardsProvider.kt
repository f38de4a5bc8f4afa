/*
 * Declares building a DeliveryCardState from a single boolean flag.
 */
package app.dashboard.source

import cards.DeliveryCardState

interface DashboardCardsProvider {
    fun create(isDashboardDeliveryCardEnabled: Boolean): DeliveryCardState
}
