/*
 * Loads loyalty vouchers from VoucherSource and maps them into sectioned rows for the user's
 * offers list.
 */
package app.offers6

import app.offers4.YourOffersDataSource
import app.vouchers.VoucherSource
import app.rewards.RewardListItem

class GetCexRewardUseCaseImpl(
    private val offersApi: VoucherSource,
    private val cexRewardsToYourOffersItemsMapper: CexRewardsToYourOffersItemsMapper
) :
    YourOffersDataSource {

    override suspend fun loadYourOffers(): List<RewardListItem> {
        val loyaltyVouchers = offersApi.fetchLoyaltyVouchers()
        // An empty fetch skips the mapper and returns no rows.
        return if (loyaltyVouchers.isNotEmpty()) {
            cexRewardsToYourOffersItemsMapper.toOffersItems(loyaltyVouchers)
        } else {
            emptyList()
        }
    }
}
