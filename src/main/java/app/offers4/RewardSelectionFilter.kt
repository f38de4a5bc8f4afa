/*
 * Rebuilds a reward list so each item's opt-in flag matches the user's current choice. The
 * selected set comes from one of two injected filters, picked by whether a cex selection is given,
 * and the items are then updated according to their type.
 */
package app.offers4

import app.rewards.RewardListItem

class RewardSelectionFilter(
    private val getSelectedSingleItemsUseCase: YourOffersItemFilter,
    private val getSelectedCexRewardsUseCase: YourOffersSelectionFilter,
) {

    fun applySelection(
        selection: Pair<RewardListItem.VoucherItem, Boolean>?,
        selectionOfMultipleRewards: List<RewardListItem.VoucherItem>?,
        yourItems: List<RewardListItem>?,
        cexSelection: Pair<RewardListItem.CexVoucherItem, Boolean>? = null,
    ): List<RewardListItem>? {
        val hasNoSelection =
            selection == null && selectionOfMultipleRewards == null && cexSelection == null
        // With no selection of any kind, the input list comes back untouched, null included.
        if (hasNoSelection) return yourItems
        val allSelectedItems = if (cexSelection == null) {
            getSelectedSingleItemsUseCase.filterYourOffersItems(yourItems, selection)
        } else {
            getSelectedCexRewardsUseCase.filterSelected(yourItems, cexSelection)
        }
        // Marks each item as opted in according to the current selection
        return yourItems?.map { item ->
            when (item) {
                is RewardListItem.VoucherItem -> {
                    item.copy(isOptedIn = allSelectedItems.contains(item))
                }

                is RewardListItem.SingleRewardItem -> {
                    item.copy(rewardsVoucher = item.rewardsVoucher.copy(isOptedIn = allSelectedItems.contains(item)))
                }

                is RewardListItem.MultipleRewardsItem -> item.copy(
                    rewardVoucherItems = item.rewardVoucherItems.map { voucher ->
                        val isSelected = selectionOfMultipleRewards?.find { it.id == voucher.id }
                        voucher.copy(isOptedIn = isSelected != null)
                    },
                )

                is RewardListItem.CexVoucherItem -> item.copy(isOptedIn = allSelectedItems.contains(item))

                else -> item
            }
        }
    }
}
