/*
 * Sorts a throwable into the error kinds the app names. Each check is a type test, and the status
 * checks also read the ApiException's statusCode. The kinds overlap, so one throwable can pass
 * several checks.
 */
package errors

import apierror.ApiException
import app.domain.exception.isNoInternetError
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/** A forced logout is handled by signing the user out, so it needs no popup. */
fun Throwable.isIgnorable() = this is ForcedLogoutException

fun Throwable.isOffline() = isNoInternetError || this is UnknownHostException || this is ConnectException

fun Throwable.isTimeout() = this is SocketTimeoutException

/**
 * Any 5xx status, e.g. 503, passes this check.
 */
fun Throwable.isServerError() = this is ApiException && statusCode in 500..599

fun Throwable.isUnauthorized() = this is ApiException && statusCode == 401

/**
 * Any IOException passes, so UnknownHostException, ConnectException and SocketTimeoutException
 * pass this check too.
 */
fun Throwable.isNetworkError() = this is IOException

fun Throwable.isCancelled() = this is CancellationException

fun Throwable.isRateLimited() = this is ApiException && statusCode == 429

fun Throwable.isValidationError() = this is ApiException && (statusCode == 400 || statusCode == 422)
