/*
 * Suspends while the repository enrols the programme, returning its Boolean result unchanged.
 */
package app.enrollment

import enrollment.api.EnrollProgrammeApiRepository

class EnrollProgrammeUseCase(private val enrollProgrammeApiRepository: EnrollProgrammeApiRepository) {

    suspend fun enroll(): Boolean = enrollProgrammeApiRepository.enrollProgramme()
}
