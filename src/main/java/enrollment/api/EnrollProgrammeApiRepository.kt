package enrollment.api

/**
 * Enrols the signed-in account in the loyalty programme.
 */
interface EnrollProgrammeApiRepository {
    suspend fun enrollProgramme(): Boolean
}
