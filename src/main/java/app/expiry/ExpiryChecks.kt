/*
 * Both checks give false for a null expiry; isExpired is strict, so now equal to expiry is not
 * expired.
 */
package app.expiry

import java.time.Period
import java.time.ZonedDateTime

fun Expirable.isExpired(now: ZonedDateTime) =
    expiry?.let { now.isAfter(it) } ?: false

fun Expirable.isOlderThanFourWeeks(now: ZonedDateTime) =
    expiry?.isBefore(now.minus(Period.ofWeeks(4))) ?: false
