/*
 * Narrows a reward list to the voucher-state items to show for the current opt-in selection. An
 * item is kept when it is redeemed and not the selected one, or when it is the selected item and
 * the selection flag is true. Kept items are grouped into single-reward items and the rest. When
 * more than one of the rest remain, they are cut down to the selected item. Single-reward items
 * come first in the result.
 */
package app.offers4

import app.rewards.RewardListItem
import app.vouchers.VoucherState

class YourOffersItemFilter {
    private fun combineVoucherItems(
        voucherItemMap: Map<String, List<RewardListItem>>,
        selectedOptInItem: Pair<RewardListItem.VoucherItem?, Boolean>?,
    ): List<RewardListItem> {
        val combinedResults = ArrayList<RewardListItem>()

        voucherItemMap[REWARD_ITEM_KEY]?.let {
            combinedResults.addAll(it)
        }

        voucherItemMap[NON_REWARD_ITEM_KEY]?.let { nonRewardItems ->
            if (nonRewardItems.size <= 1) {
                combinedResults.addAll(nonRewardItems)
            } else {
                // With several non-reward items only the selected one is kept
                combinedResults.addAll(
                    nonRewardItems.fold(ArrayList()) { acc, item ->
                        if ((item as VoucherState).id == selectedOptInItem?.first?.id) {
                            acc.add(item)
                        }
                        acc
                    },
                )
            }
        }

        return combinedResults.toList()
    }

    /**
     * Example: a redeemed item whose id differs from the selection gives true. The selected id
     * with the flag false gives false, even when that item is redeemed. A non-redeemed, unselected
     * item gives false.
     */
    private fun isSelectedOptInItem(
        singleOptInItem: VoucherState,
        selectedOptInItem: Pair<RewardListItem.VoucherItem?, Boolean>?,
    ) = (singleOptInItem.id == selectedOptInItem?.first?.id).let {
        if (singleOptInItem.isRedeemed && !it) {
            true
        } else {
            it && selectedOptInItem?.second == true
        }
    }

    fun filterYourOffersItems(
        yourOffersItemList: List<RewardListItem>?,
        selectedOptInItem: Pair<RewardListItem.VoucherItem?, Boolean>?,
    ): List<RewardListItem> {
        // A null list returns an empty result instead of failing.
        if (yourOffersItemList == null)
            return emptyList()

        val filteredOptInList =
            yourOffersItemList.fold(ArrayList<RewardListItem>()) { acc, item ->
                if (
                    item is VoucherState &&
                    isSelectedOptInItem(item, selectedOptInItem)
                ) {
                    acc.add(item)
                }
                acc
            }

        val groupedFilteredList =
            filteredOptInList.groupBy {
                when (it) {
                    is RewardListItem.SingleRewardItem -> REWARD_ITEM_KEY
                    else -> NON_REWARD_ITEM_KEY
                }
            }
        return combineVoucherItems(groupedFilteredList, selectedOptInItem)
    }

    private companion object {
        const val REWARD_ITEM_KEY = "reward item"
        const val NON_REWARD_ITEM_KEY = "non-reward item"
    }
}
