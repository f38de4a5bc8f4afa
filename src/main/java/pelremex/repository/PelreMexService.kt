/*
 * Retrofit interface for the two loyalty GET endpoints; reward history takes page and limit query
 * params, defaulting to page 0 and 100 items.
 */
package pelremex.repository

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import uk.co.renmerex.coremodule.pelremex.model.RewardHistoryResponse
import uk.co.renmerex.coremodule.pelremex.model.WalletResponse

interface PelreMexService {

    @GET("/loyalty/wallet")
    fun getWallet(): Call<WalletResponse>

    @GET("/loyalty/transactions/v1")
    fun getRewardHistory(
        @Query("page") page: Int = 0,
        @Query("limit") limit: Int = 100
    ): Call<RewardHistoryResponse>
}
