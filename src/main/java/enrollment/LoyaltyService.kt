/*
 * Retrofit API with one suspend POST whose response body is discarded, leaving only status and
 * headers.
 */
package enrollment

import retrofit2.Response
import retrofit2.http.POST

interface LoyaltyService {
    @POST("/loyalty/beans")
    suspend fun fetchLoyaltyBeans(): Response<Unit>
}
