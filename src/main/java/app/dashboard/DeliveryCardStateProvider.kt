package app.dashboard

import app.dashboard.source.DashboardCardsProvider
import delivery.DeliveryCardState

/**
 * This card provider builds its state without reading any dashboard input.
 */
class DeliveryCardStateProvider : DashboardCardsProvider {

    // The delivery card stays disabled whatever the flag says.
    override fun create(isDashboardDeliveryCardEnabled: Boolean): DeliveryCardState {
        // trackOrderClicked also starts false, so this state never reports a track-order tap.
        return DeliveryCardState(
            isEnabled = false,
            trackOrderClicked = false
        )
    }
}
