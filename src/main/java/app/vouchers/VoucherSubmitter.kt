/*
 * Suspending submission of a list of reward list items as vouchers.
 */
package app.vouchers

import app.rewards.RewardListItem

interface VoucherSubmitter {
    suspend fun submitVouchers(voucherItems: List<RewardListItem>)
}
