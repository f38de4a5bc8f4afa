/*
 * Retrofit declaration of the rewards GET call. Because the suspend function returns Response,
 * HTTP error codes arrive as a value rather than being thrown.
 */
package app.offers2

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import uk.co.renmerex.coremodule.offers.model.LoyaltyRewardsResponse

interface OffersService {

    @GET("v2/loyalty/rewards")
    suspend fun getLoyaltyRewards(
        @Query("expiredRange") expiredRange: Int
    ): Response<LoyaltyRewardsResponse>
}
