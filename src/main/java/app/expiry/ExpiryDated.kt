package app.expiry

import java.time.ZonedDateTime

/**
 * Anything with an optional expiry date read by isExpiredAt().
 */
interface ExpiryDated {
    fun getExpiryDate(): ZonedDateTime?
}
