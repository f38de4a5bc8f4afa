/*
 * Picks which voucher items to show, given an optional pair of a selected voucher and a flag.
 * First, an item is kept if it is redeemed but not selected, or if it is the selected one and the
 * flag is true. When more than one item survives, only those whose id equals the selected id
 * remain.
 */
package app.offers4

import app.rewards.RewardListItem
import app.vouchers.VoucherState

class YourOffersSelectionFilter {

    private fun filterBySelection(
        listItem: List<RewardListItem>,
        selection: Pair<RewardListItem.CexVoucherItem?, Boolean>?
    ): List<RewardListItem> {
        val list: MutableList<RewardListItem> = mutableListOf()
        // With a redeemed item X and a selected item S with the flag true, both pass the first
        // filter, and this branch then keeps only S; a lone survivor is kept as is.
        if (listItem.size <= 1) {
            list.addAll(listItem)
        } else {
            list.addAll(listItem.filter {
                (it as VoucherState).id == selection?.first?.id
            })
        }

        return list.toList()
    }

    private fun matchesSelection(
        singleOptInItem: VoucherState,
        selection: Pair<RewardListItem.CexVoucherItem?, Boolean>?
    ): Boolean {
        val matchesSelected = selection?.first?.let {
            singleOptInItem.id == it.id
        } == true

        return if (singleOptInItem.isRedeemed && !matchesSelected) {
            true
        } else {
            matchesSelected && (selection?.second == true)
        }
    }

    fun filterSelected(
        yourOffersItemList: List<RewardListItem>?,
        selection: Pair<RewardListItem.CexVoucherItem?, Boolean>?
    ): List<RewardListItem> = if (yourOffersItemList != null) {
        val list: MutableList<RewardListItem> = mutableListOf()
        list.addAll(yourOffersItemList.filter { item ->
            (item is VoucherState) && matchesSelection(item, selection)
        })
        filterBySelection(
            list,
            selection
        )
    } else { emptyList() }

}
