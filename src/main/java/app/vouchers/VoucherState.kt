package app.vouchers

/**
 * Exposes a voucher's id and whether it has been redeemed.
 */
interface VoucherState {
    val id: Int

    val isOptedIn: Boolean

    /** An opted-in voucher counts as redeemed. */
    val isRedeemed: Boolean get() = isOptedIn
}
