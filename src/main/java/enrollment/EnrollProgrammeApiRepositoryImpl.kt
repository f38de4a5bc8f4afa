/*
 * Enrolls by sending one POST through LoyaltyService and returning whether the HTTP response
 * succeeded.
 */
package enrollment

import enrollment.api.EnrollProgrammeApiRepository
import store2.ApiErrorParser

class EnrollProgrammeApiRepositoryImpl(
    private val enrollProgrammeService: LoyaltyService,
    private val handleApiError: ApiErrorParser,
) : EnrollProgrammeApiRepository {

    override suspend fun enrollProgramme():Boolean {
        val response = enrollProgrammeService.fetchLoyaltyBeans()
        // Non-2xx codes give false rather than an exception.
        return response.isSuccessful
    }
}
