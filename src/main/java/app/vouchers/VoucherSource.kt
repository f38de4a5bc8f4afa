/*
 * Suspending fetch of the loyalty vouchers, returned as a list of response vouchers.
 */
package app.vouchers

import uk.co.renmerex.coremodule.offers.model.LoyaltyRewardsResponse

interface VoucherSource {
    suspend fun fetchLoyaltyVouchers(): List<LoyaltyRewardsResponse.Voucher>
}
