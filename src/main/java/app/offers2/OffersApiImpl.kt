/*
 * Loads loyalty vouchers by passing the configured number of expired-voucher days to the rewards
 * endpoint. A non-successful HTTP response is handed to ApiErrorParser, which builds the exception
 * that is thrown.
 */
package app.offers2

import store2.ApiErrorParser
import app.tasks.IntTask
import app.vouchers.VoucherSource
import retrofit2.Response
import uk.co.renmerex.coremodule.offers.model.LoyaltyRewardsResponse
import uk.co.renmerex.coremodule.offers.model.OffersErrorResponse

class OffersApiImpl(
    private val offersService: OffersService,
    private val handleApiError: ApiErrorParser,
    private val getDaysToShowExpiredVouchers: IntTask
) : VoucherSource {

    override suspend fun fetchLoyaltyVouchers(): List<LoyaltyRewardsResponse.Voucher> {
        val expiredVouchersRangeInDays = getDaysToShowExpiredVouchers.execute()

        val response: Response<LoyaltyRewardsResponse> =
            offersService.getLoyaltyRewards(expiredVouchersRangeInDays)

        // throwApiError returns Nothing, so after this line the compiler treats response as
        // successful.
        if (!response.isSuccessful) throwApiError(response)

        // A successful response with no body, or a body with no voucher list, gives an empty list.
        return response.body()?.voucherList.orEmpty()
    }

    private fun throwApiError(response: Response<*>): Nothing {
        throw handleApiError.parseError(response, OffersErrorResponse::class.java, OffersErrorMapper)
    }
}
