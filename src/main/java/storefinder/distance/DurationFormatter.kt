/*
 * Formats a Duration as localized day, hour and minute parts joined with the default comma
 * separator, skipping parts that are zero.
 */
package storefinder.distance

import app.di.context.ResourceStrings
import java.time.Duration
import java.util.concurrent.TimeUnit
import resources.StringRes

class DurationFormatter(
    private val stringProvider: ResourceStrings,
) {
    fun format(duration: Duration): String {
        val days = duration.toDays()
        val hours = duration.toHours() % TimeUnit.DAYS.toHours(1)
        val minutes = duration.toMinutes() % TimeUnit.HOURS.toMinutes(1)
        // For example, 1 day 2 h 5 min gives three parts, and 30 seconds gives none, so the empty
        // list falls back to the zero-minutes string.
        return listOfNotNull(
            days.takeIf { it > 0 }?.let { stringProvider.getString(StringRes.DURATION_DAYS, it) },
            hours.takeIf { it != 0L }?.let { stringProvider.getString(StringRes.DURATION_HOURS, it) },
            minutes.takeIf { it != 0L }?.let { stringProvider.getString(StringRes.DURATION_MINUTES, it) },
        ).takeIf { it.isNotEmpty() }?.joinToString() ?: stringProvider.getString(StringRes.DURATION_MINUTES, 0L)
    }
}
