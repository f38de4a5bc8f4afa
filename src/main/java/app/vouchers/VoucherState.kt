package app.vouchers

/**
 * Exposes a voucher's id and whether it has been redeemed.
 */
interface VoucherState {
    fun getId(): Int

    fun isRedeemed(): Boolean
}
