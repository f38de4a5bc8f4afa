package enrollment

import hj.o_2
import retrofit2.Response

interface LoyaltyService {
    /**
     * With Response<Unit> the body is ignored; callers see only the status.
     */
    @o_2("/loyalty/beans")
    suspend fun fetchLoyaltyBeans(): Response<Unit>
}
