package formatting

import app.state2.londonZone
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Date.formatDayMonthYear(): String {
    return dayMonthYearFormat.format(this)
}

// The time zone is set on the lazy value as soon as the file is loaded
val dayMonthYearFormat: SimpleDateFormat by lazy {
    val pattern = "dd MMM yyyy"
    SimpleDateFormat(pattern, Locale.UK)
}.apply {
    value.timeZone = TimeZone.getTimeZone("Europe/London")
}

/**
 * Compares calendar dates in londonZone, not elapsed time: 23:30 and 00:30 the next day count as
 * different days.
 */
fun Date.isDifferentDay(date: Date): Boolean {
    return !LocalDateTime.ofInstant(this.toInstant(), londonZone)
        .toLocalDate()
        .isEqual(LocalDateTime.ofInstant(date.toInstant(), londonZone).toLocalDate())
}
