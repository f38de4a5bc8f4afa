package cards

import app.navigation.Destination

/**
 * The dashboard header's scan cards: the scan card always shows, the delivery and machine cards
 * when visible; each opens its destination.
 */
data class DeliveryCardState(
    val deliveryVisible: Boolean,
    val machineVisible: Boolean,
    val scanCard: CardType = CardType.DestinationCard(Destination.ScanAtTillDestination),
    val deliveryCard: CardType = CardType.DestinationCard(Destination.ScanDeliveryDestination),
    val machineCard: CardType = CardType.DestinationCard(Destination.ScanMachineDestination),
)
