/*
 * Reorders a reward list so that promoted, unexpired vouchers from the mapper's output move to
 * index 1, leaving the item at index 0 where it is. The input list is copied into a new list, and
 * that copy is returned.
 */
package app.offers4

import app.rewards.RewardListItem
import obnotia.ItemListMapper

class VoucherListSorter(private val yourOffersItemToVoucherItemMapper: ItemListMapper) {

    fun sortVouchers(voucherItem: List<RewardListItem>): List<RewardListItem> {
        val yourOffersItemList = yourOffersItemToVoucherItemMapper.mapList(voucherItem).flatten()

        val rewardsList: MutableList<RewardListItem> = mutableListOf()
        rewardsList.addAll(voucherItem)

        yourOffersItemList.forEach { item ->
            if (isPromotedVoucher(item) && !item.isExpired) {
                rewardsList.remove(item)
                // Each match is reinserted at 1 in turn, so later matches land ahead of earlier
                // ones: with A,B,C and promoted B then C, the result is A,C,B. coerceAtMost puts
                // the item at 0 when removal leaves the list empty.
                rewardsList.add(FIRST_POSITION.coerceAtMost(rewardsList.size), item)
            }
        }

        return rewardsList
    }

    companion object {

        private const val FIRST_POSITION = 1

        /**
         * An icon file name containing either marker counts as promoted; a null name never does.
         */
        private fun isPromotedVoucher(voucherItem: RewardListItem.VoucherItem) =
            voucherItem.iconFileName?.contains("big_deals") == true ||
                    voucherItem.iconFileName?.contains("cupid_rewards") == true

    }

}
