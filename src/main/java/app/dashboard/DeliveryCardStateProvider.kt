package app.dashboard

import app.dashboard.source.DashboardCardsProvider
import cards.DeliveryCardState

/**
 * This card provider builds its state without reading any dashboard input.
 */
class DeliveryCardStateProvider : DashboardCardsProvider {

    // The delivery card stays disabled whatever the flag says.
    override fun create(isDashboardDeliveryCardEnabled: Boolean): DeliveryCardState {
        // The machine card stays hidden too; only the scan card shows.
        return DeliveryCardState(
            deliveryVisible = false,
            machineVisible = false
        )
    }
}
