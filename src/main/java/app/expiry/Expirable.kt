/*
 * Optional expiry time read by the extension checks; null makes both checks false.
 */
package app.expiry

import java.time.ZonedDateTime

interface Expirable {
    val expiry: ZonedDateTime?
}
