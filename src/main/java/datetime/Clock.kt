/*
 * Abstracts the current time as millis, zoned date-time, date and instant, plus epoch-millis
 * conversion.
 */
package datetime

import java.time.Instant
import java.time.LocalDate
import java.time.ZonedDateTime

interface Clock {

    fun nowMillis(): Long

    fun now(): ZonedDateTime

    fun fromEpochMillis(epochMillis: Long): ZonedDateTime

    fun today(): LocalDate

    fun instant(): Instant
}
