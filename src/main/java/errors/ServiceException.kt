package errors

import uk.co.renmerex.coremodule.offers.model.OffersErrorResponse

/**
 * A failure the service answered with an error body: the HTTP status and the error it gave.
 */
class ServiceException(val statusCode: Int, val error: OffersErrorResponse) : Exception(error.message)

private fun Throwable.hasServiceStatus(vararg statusCodes: Int) =
    this is ServiceException && statusCode in statusCodes

fun Throwable.isInvalidRequestError() = hasServiceStatus(400)

fun Throwable.isAuthError() = hasServiceStatus(401)

fun Throwable.isForbiddenError() = hasServiceStatus(403)

fun Throwable.isNotFoundError() = hasServiceStatus(404)

fun Throwable.isConflictError() = hasServiceStatus(409)

fun Throwable.isGoneError() = hasServiceStatus(410)

fun Throwable.isInvalidCodeError() = hasServiceStatus(422)

fun Throwable.isBlockedError() = hasServiceStatus(423)

fun Throwable.isLimitReachedError() = hasServiceStatus(429)

/** A second request for something the service already holds; it answers that as a conflict. */
fun Throwable.isDuplicateError() = isConflictError()
