/*
 * Suspending removal of one voucher, identified by its integer id.
 */
package app.vouchers

interface VoucherRemover {
    suspend fun removeVoucher(voucherId: Int)
}
