package app.offers

/**
 * How a voucher may be passed on. A gifting-only voucher can be given away but not used by its
 * holder.
 */
enum class GiftingType {
    UNKNOWN,
    GIFTING_ONLY;

    fun isUnusable(): Boolean = this == GIFTING_ONLY

    /** No status here marks a voucher as ended; expiry is judged by date. */
    fun isEnded(): Boolean = false
}
