/*
 * Maps a Throwable to a display string by testing its error category in a fixed order. Service
 * errors give their error message, provider adapter errors give their own message, no-internet
 * errors give a description, HTTP client or server errors give the status code, and anything else
 * gives a fixed fallback.
 */
package obnotia

import app.domain.exception.DomainException
import app.domain.exception.isNoInternetError
import errors.ServiceException
import errors.isAuthError
import errors.isBlockedError
import errors.isConflictError
import errors.isDuplicateError
import errors.isForbiddenError
import errors.isGoneError
import errors.isInvalidCodeError
import errors.isInvalidRequestError
import errors.isLimitReachedError
import errors.isNotFoundError
import apierror.ApiException
import httperrors.isHttpClientError
import httperrors.isHttpServerError
import mapping.Mapper
import provider.base.ProviderBaseAdapter

class ErrorMessageMapper : Mapper<Throwable, String> {
    override fun map(value: Throwable): String {
        // Each branch casts right after its check, so the category predicates are expected to
        // match only instances of the type being cast to.
        return if (value.isInvalidRequestError() || value.isAuthError() || value.isNotFoundError() ||
            value.isForbiddenError() || value.isInvalidCodeError() || value.isLimitReachedError() ||
            value.isConflictError() || value.isDuplicateError() ||
            value.isGoneError() || value.isBlockedError()
        ) {
            (value as ServiceException).error.message
        } else if (value is ProviderBaseAdapter) {
            value.message.orEmpty()
        } else if (value.isNoInternetError) {
            (value as DomainException).error.description
        } else if (value.isHttpClientError() || value.isHttpServerError()) {
            (value as ApiException).statusCode.toString()
        } else {
            "Unknown error"
        }
    }
}
