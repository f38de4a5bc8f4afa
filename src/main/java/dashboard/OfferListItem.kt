package dashboard

/**
 * An item of the dashboard's carousel.
 */
sealed interface OfferListItem
