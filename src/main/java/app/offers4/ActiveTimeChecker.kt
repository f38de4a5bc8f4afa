/*
 * Reports whether the system's current local weekday and hour both appear in the given lists; an
 * empty list for either yields false.
 */
package app.offers4

import java.time.DayOfWeek
import java.time.LocalDateTime

class ActiveTimeChecker {

    fun isActiveNow(activeHours: List<Int>, activeDays: List<DayOfWeek>): Boolean {
        val currentDateTime = LocalDateTime.now()
        val currentDay = currentDateTime.dayOfWeek
        val currentHour = currentDateTime.hour
        return currentDay in activeDays && currentHour in activeHours
    }
}
