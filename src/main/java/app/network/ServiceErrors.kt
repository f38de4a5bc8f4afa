package app.network

import apierror.ApiException
import retrofit2.HttpException

/**
 * Tells the failures that mean the loyalty service itself is down: an HTTP 5xx answer.
 */
object ServiceErrors {
    fun isServiceUnavailableError(throwable: Throwable): Boolean {
        val statusCode = when (throwable) {
            is ApiException -> throwable.statusCode
            is HttpException -> throwable.code()
            else -> return false
        }
        return statusCode in 500..599
    }
}
