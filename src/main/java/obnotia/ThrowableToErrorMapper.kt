/*
 * Maps a Throwable to an ErrorState that holds the string ids of a message and a submessage. The
 * checks run in a fixed order and the first one that matches decides the result.
 */
package obnotia

import errors.ErrorState
import errors.isCancelled
import errors.isIgnorable
import errors.isNetworkError
import errors.isOffline
import errors.isRateLimited
import errors.isServerError
import errors.isTimeout
import errors.isUnauthorized
import errors.isValidationError
import mapping.Mapper
import res.StringIds

class ThrowableToErrorMapper : Mapper<Throwable, ErrorState> {
    /**
     * Order matters here. A throwable that passes several checks gets the earliest match, so one
     * that is both offline and a network error gets the no-internet texts. Ignorable, cancelled
     * and unmatched errors all get an empty ErrorState().
     */
    override fun map(value: Throwable) = when {
        value.isIgnorable() -> ErrorState()
        value.isOffline() -> ErrorState(StringIds.general_error_message_no_internet, StringIds.general_error_submessage_no_internet)
        value.isTimeout() -> ErrorState(StringIds.general_error_message_network_timeout, StringIds.general_error_submessage_network_timeout)
        value.isServerError() -> ErrorState(StringIds.general_error_message_server, StringIds.general_error_submessage_server)
        value.isUnauthorized() -> ErrorState(StringIds.general_error_message_unauthorized, StringIds.general_error_submessage_unauthorized)
        value.isNetworkError() -> ErrorState(StringIds.general_error_message_network, StringIds.general_error_submessage_network)
        value.isCancelled() -> ErrorState()
        value.isRateLimited() -> ErrorState(StringIds.general_error_message_rate_limited, StringIds.general_error_submessage_rate_limited)
        value.isValidationError() -> ErrorState(StringIds.general_error_message_invalid_data, StringIds.general_error_submessage_invalid_data)
        else -> ErrorState()
    }
}
