package app.expiry

import java.time.ZonedDateTime

/**
 * Anything with an optional start date; isExpiredAt() tells whether it has passed.
 */
interface ExpiryDated {
    val startDateTime: ZonedDateTime?
}
