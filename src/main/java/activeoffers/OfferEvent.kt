package activeoffers

/**
 * The birthday-cake and free-drink offers the user can still add to the QR code.
 */
data class OfferEvent(
    val birthdayCakeOffers: List<Offer> = emptyList(),
    val freeDrinkOffers: List<Offer> = emptyList(),
) {
    data class Offer(val voucherId: Int)
}
