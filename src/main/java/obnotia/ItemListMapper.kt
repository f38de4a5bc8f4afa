/*
 * Flattens one reward list entry into the vouchers it holds, so a multi-reward entry yields all of
 * its vouchers.
 */
package obnotia

import app.rewards.RewardListItem
import app.rewards.RewardListItem.VoucherItem
import mapping.Mapper

class ItemListMapper : Mapper<RewardListItem, List<VoucherItem>> {

    /**
     * Any other kind of entry gives an empty list.
     */
    override fun map(value: RewardListItem): List<VoucherItem> = when (value) {
        is VoucherItem -> listOf(value)
        is RewardListItem.MultipleRewardsItem -> value.rewardVoucherItems
        is RewardListItem.SingleRewardItem -> listOf(value.rewardsVoucher)
        else -> emptyList()
    }
}
