/*
 * Maps an instant to true while the clock's current time is at most seven days past it, which
 * includes any future instant.
 */
package app.di.factories

import mapping.Mapper
import datetime.Clock
import java.time.Instant
import java.time.temporal.ChronoUnit

class ExpiresWithinWeek(private val timeProvider: Clock) : Mapper<Instant, Boolean> {
    override fun map(value: Instant): Boolean {
        return timeProvider.instant() <= value.plus(7, ChronoUnit.DAYS)
    }


}
