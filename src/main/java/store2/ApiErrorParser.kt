/*
 * Turns an unsuccessful Retrofit response into a Throwable. The error body is read as text, parsed
 * with Moshi into the caller's error class, and handed to the caller's factory. If any step fails,
 * the result falls back to an ApiException carrying the HTTP code and message.
 */
package store2

import apierror.ApiException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import logging.Logger
import retrofit2.Response
import java.io.IOException

class ApiErrorParser(private val moshi: Moshi) {

    fun <E> parseError(
        response: Response<*>,
        errorClass: Class<E>,
        tryGetApiException: (E) -> Throwable
    ): Throwable {
        val errorJson = response.errorBody()?.string()
        // Bodies that are null, empty or whitespace-only skip parsing.
        return if (!errorJson.isNullOrEmpty() && !errorJson.isBlank()) {
            Logger.d("Response has error with body: $errorJson")
            try {
                moshi
                    .adapter(errorClass)
                    .fromJson(errorJson)?.let {
                        tryGetApiException(it)
                    }
            } catch (e: JsonDataException) {
                Logger.e(e, "Response is not of an expected error body")
                null
            } catch (e: IOException) {
                Logger.e(e, "Response has malformed JSON")
                null
            } ?: ApiException(
                statusCode = response.code(),
                errorMessage = response.message()
            )
        } else {
            ApiException(
                statusCode = response.code(),
                errorMessage = response.message()
            )
        }
    }
}
