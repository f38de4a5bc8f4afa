/*
 * Kinds of active offer; VOUCHER is the only value.
 */
package activeoffers

enum class OfferKind {
    VOUCHER,
}
