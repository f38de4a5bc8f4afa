/*
 * Reads the system time. now() reports instant() in Europe/London and today() uses londonZone,
 * while fromEpochMillis returns UTC, so its results carry a different zone from now().
 */
package app.time

import app.settings.londonZone
import datetime.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

class SystemClock : Clock {
    override fun nowMillis(): Long = System.currentTimeMillis()

    override fun now(): ZonedDateTime =
        instant().atZone(ZoneId.of("Europe/London"))

    override fun fromEpochMillis(milliseconds: Long): ZonedDateTime =
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(milliseconds), ZoneOffset.UTC)

    override fun today(): LocalDate = LocalDate.now(londonZone)

    override fun instant(): Instant = Instant.now()
}
