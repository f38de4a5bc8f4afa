package apierror

/**
 * An API call that failed with an HTTP status and no error body the app could read.
 */
class ApiException(
    val statusCode: Int,
    val errorMessage: String
) : Exception("HTTP $statusCode $errorMessage")
