/*
 * A yearly moment given as an hour, a day of the month and a Calendar month. toDate writes that
 * moment into the passed calendar, keeping its year, and returns the resulting time. Equality and
 * hashing use all three fields.
 */
package app.seasons

import java.util.Calendar
import java.util.Date

class SeasonDate(private val hourOfDay: Int, private val day: Int, private val month: Int) {
    fun getMonth() = month

    /**
     * Mutates the caller's calendar, so callers that need its original time must read it first or
     * pass a clone.
     */
    fun toDate(calendar: Calendar): Date {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        calendar.set(Calendar.DAY_OF_MONTH, day)
        // month is a Calendar constant, so NOVEMBER is 10, not 11.
        calendar.set(Calendar.MONTH, month)

        return calendar.time
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeasonDate) return false

        if (hourOfDay != other.hourOfDay) return false
        if (day != other.day) return false
        if (month != other.month) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hourOfDay
        result = 31 * result + day
        result = 31 * result + month
        return result
    }

    override fun toString(): String {
        return "SeasonDate(hourOfDay=$hourOfDay, day=$day, month=$month)"
    }
}
