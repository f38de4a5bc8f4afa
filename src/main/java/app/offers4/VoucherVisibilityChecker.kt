/*
 * A voucher is visible only when it is shareable and not expired.
 */
package app.offers4

import app.rewards.RewardListItem

class VoucherVisibilityChecker() {
    fun isVoucherVisible(voucherItem: RewardListItem.VoucherItem) =
        voucherItem.shareable && !voucherItem.isExpired
}
