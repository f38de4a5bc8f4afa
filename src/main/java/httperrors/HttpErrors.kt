package httperrors

import apierror.ApiException
import errors.isServerError

fun Throwable.isHttpClientError() = this is ApiException && statusCode in 400..499

/** The same check as [isServerError]. */
fun Throwable.isHttpServerError() = isServerError()
