/*
 * Builds share requests from voucher items, each keyed only by its id.
 */
package obnotia

import app.rewards.RewardListItem
import uk.co.renmerex.coremodule.obnotia.model.VoucherShareRequest

class VoucherShareRequestMapper {

    /**
     * Items with blank names are dropped first, so the throw in toShareRequest is reached only
     * when it is called directly with a blank name.
     */
    fun toShareRequests(values: List<RewardListItem.VoucherItem>) =
        values.filterNot { it.name.isBlank() }
            .map(::toShareRequest)


    fun toShareRequest(value: RewardListItem.VoucherItem): VoucherShareRequest {
        return if (value.name.isBlank()) {
            throw IllegalStateException("Voucher name is null or empty")
        } else {
            VoucherShareRequest(value.id)
        }
    }

}
