package app.dashboard.source

import model.DeliveryCardState

interface DashboardCardsProvider {
    /**
     * Callers decide whether the delivery card is enabled and pass that in.
     */
    fun provideCard(isDashboardDeliveryCardEnabled: Boolean): DeliveryCardState
}
