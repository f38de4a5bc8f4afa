/*
 * Satisfies VoucherRemover with a removal that returns at once and does nothing.
 */
package app.offers6

import app.vouchers.VoucherRemover

class NoOpVoucherHandler : VoucherRemover {
    override suspend fun removeVoucher(voucherId: Int) {
        // Intentionally does nothing.
    }
}
