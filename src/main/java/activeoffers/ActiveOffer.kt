package activeoffers

/**
 * An offer shown on the QR code screen: its title and icon file, its kind, and whether the user
 * has opted in to it.
 */
data class ActiveOffer(
    val id: Int,
    val title: String,
    val icon: String?,
    val kind: OfferKind,
    val isOptedIn: Boolean,
    val description: String? = null,
)
