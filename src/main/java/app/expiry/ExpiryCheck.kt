/*
 * Expired once date reaches startDateTime; a null startDateTime counts as already expired.
 */
package app.expiry

import java.time.ZonedDateTime

fun ExpiryDated.isExpiredAt(date: ZonedDateTime): Boolean {
    val expiryDate = startDateTime

    return expiryDate == null || date == expiryDate || date.isAfter(expiryDate)
}
