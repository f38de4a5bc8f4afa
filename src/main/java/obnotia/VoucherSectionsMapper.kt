/*
 * Splits vouchers into three sections: a header built from active vouchers whose icon matches the
 * one mapped from "reward", the remaining active vouchers, and the expired ones. Before the split,
 * each voucher is mapped to an item together with the selected channels.
 */
package obnotia

import app.di.factories.IconImageMapper
import app.offers.Channel
import app.offers.SubChannel
import app.offers.Voucher
import app.rewards.RewardListItem

class VoucherSectionsMapper(
    private val iconCategoryToIconFileNameMapper: IconImageMapper,
    private val vouchersToVoucherItemsMapper: OfferItemMapper
) {

    fun partitionVouchers(
        vouchers: List<Voucher>,
        selectedChannels: Set<Channel>,
        selectedSubChannels: Set<SubChannel>
    ): Triple<RewardListItem?, List<RewardListItem>, List<RewardListItem>> {
        val (expiredVouchers, activeVouchers) = vouchersToVoucherItemsMapper.mapList(
            vouchers.map { voucher ->
                Triple(voucher, selectedChannels, selectedSubChannels)
            }
        )
            .partition { it.isExpired }

        val socialMediaIconType = iconCategoryToIconFileNameMapper.map("reward")

        val (singularVouchers, redeemVouchers) = activeVouchers
            .partition { it.iconFileName == socialMediaIconType }

        // One match gives a SingleRewardItem, two or more give a MultipleRewardsItem, and none
        // gives null.
        val singleVoucher = when {
            singularVouchers.size == 1 -> RewardListItem.SingleRewardItem(singularVouchers.first())
           singularVouchers.size>1 ->  RewardListItem.MultipleRewardsItem(singularVouchers)
            else -> null
        }

        // Every item in the expired list is already expired, so the filter drops exactly those
        // items whose expiry is null or empty.
        return Triple(
            singleVoucher,
            redeemVouchers,
            expiredVouchers.filterNot { it.expiry.isNullOrEmpty() && it.isExpired }
        )
    }
}
