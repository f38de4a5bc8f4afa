/*
 * Builds the "time since update" text from two millisecond timestamps. formatTimeSince works out
 * the elapsed time. At one minute or more it wraps the phrase from formatTimePassed in
 * TIME_SINCE_UPDATE, and below that it returns JUST_NOW. formatTimePassed buckets the elapsed time
 * into minutes, hours, days, weeks or months, or a long-ago string.
 */
package app.pointshistory

import app.di.context.ResourceStrings
import app.resource.time.StringIds
import app.resource.time.TimeStringIds
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.DAYS
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.MINUTES

class TimeAgoFormatter(private val stringProvider: ResourceStrings) {

    private companion object

    /**
     * A month is counted as a 28-day block, so 60 days gives 2.
     */
    private fun countMonths(timeInMillis: Long): Int =
        (TimeUnit.MILLISECONDS.toDays(timeInMillis) / 28).toInt()

    /**
     * Whole 7-day blocks, so 20 days gives 2.
     */
    private fun countWeeks(timeInMillis: Long): Int =
        (TimeUnit.MILLISECONDS.toDays(timeInMillis) / 7).toInt()

    /**
     * Each range is half-open, with the lower bound included and the upper excluded: exactly 1
     * hour gives 1 hour, and exactly 7 days gives 1 week. Values under a minute or at 365 days and
     * beyond reach the else branch. The count is passed as both numeric arguments.
     */
    private fun formatTimePassed(timePassed: Long): String = when {
        timePassed < HOURS.toMillis(1) && MINUTES.toMillis(1) <= timePassed ->
            stringProvider.getPluralString(
                TimeStringIds.MINUTES_AGO,
                MILLISECONDS.toMinutes(timePassed).toInt(),
                MILLISECONDS.toMinutes(timePassed).toInt()
            )
        DAYS.toMillis(1) > timePassed && HOURS.toMillis(1) <= timePassed ->
            stringProvider.getPluralString(
                TimeStringIds.HOURS_AGO,
                MILLISECONDS.toHours(timePassed).toInt(),
                MILLISECONDS.toHours(timePassed).toInt()
            )
        DAYS.toMillis(7) > timePassed && DAYS.toMillis(1) <= timePassed ->
            stringProvider.getPluralString(
                TimeStringIds.DAYS_AGO,
                MILLISECONDS.toDays(timePassed).toInt(),
                MILLISECONDS.toDays(timePassed).toInt()
            )
        DAYS.toMillis(28) > timePassed && DAYS.toMillis(7) <= timePassed ->
            stringProvider.getPluralString(
                TimeStringIds.WEEKS_AGO,
                countWeeks(timePassed),
                countWeeks(timePassed)
            )
        // The top of this range is 364 days, which is 364 / 28 = 13 months.
        DAYS.toMillis(365) > timePassed && DAYS.toMillis(28) <= timePassed ->
            stringProvider.getPluralString(
                TimeStringIds.MONTHS_AGO,
                countMonths(timePassed),
                countMonths(timePassed)
            )
        else -> stringProvider.getString(StringIds.LONG_AGO)
    }

    fun formatTimeSince(lastUpdatedTime: Long, currentTime: Long): String {
        // If currentTime is before lastUpdatedTime the difference is negative, so it stays under a
        // minute and shows JUST_NOW.
        val elapsedTime = currentTime - lastUpdatedTime
        return if (elapsedTime >= MINUTES.toMillis(1)) {
            stringProvider.getString(StringIds.TIME_SINCE_UPDATE, formatTimePassed(elapsedTime))
        } else {
            stringProvider.getString(StringIds.JUST_NOW)
        }
    }
}
