/*
 * Decides whether a calendar's time falls inside a yearly range between two SeasonDates, with both
 * bounds included. Both bounds are placed in the calendar's own year. When the start month is
 * later than the end month, the range wraps the year and is tested as start to 31 December or 1
 * January to end.
 */
package app.seasons

import app.time.startOfDay
import java.util.Calendar
import java.util.Date

class DateRangeSeason(private val start: SeasonDate, private val end: SeasonDate) : SeasonStrategy {
    private fun isWithin(date: Date, fromDate: Date, toDate: Date) =
            (date == fromDate) || (date == toDate) || (date.after(fromDate) && date.before(toDate))

    override fun isActive(calendar: Calendar): Boolean {
        // Read before toDate() below rewrites calendar's fields to the bound dates.
        val now = calendar.time

        val startDate = start.toDate(calendar)
        val endDate = end.toDate(calendar)

        val month = end.getMonth()
        val startMonth = start.getMonth()

        // A range whose start month comes after its end month spans the turn of the year
        return if (startMonth > month) {
            val newYearsDayStartCalendar = (calendar.clone() as Calendar).apply {
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.MONTH, Calendar.JANUARY)
            }
            val newYearsDayStart = startOfDay(newYearsDayStartCalendar).time

            val newYearsDayEndCalendar = (calendar.clone() as Calendar).apply {
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                set(Calendar.MILLISECOND, 999)
                set(Calendar.DAY_OF_MONTH, 31)
                set(Calendar.MONTH, Calendar.DECEMBER)
            }
            val newYearsDayEnd = newYearsDayEndCalendar.time


            isWithin(now, startDate, newYearsDayEnd) || isWithin(now, newYearsDayStart, endDate)
        } else {
            // CHRISTMAS has start month NOVEMBER (10) and end month DECEMBER (11), so it lands
            // here: 27 December at 22:59 is active, and at 23:01 it is not.
            isWithin(now, startDate, endDate)
        }
    }
}
