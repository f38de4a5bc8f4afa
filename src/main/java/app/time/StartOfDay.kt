package app.time

import java.util.Calendar

/**
 * Sets the calendar to midnight of its day, in place, and returns it.
 */
fun startOfDay(calendar: Calendar): Calendar = calendar.apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}
