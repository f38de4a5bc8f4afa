/*
 * Picks today's collect opening and closing strings from OperatingHours and joins them. The day
 * comes from the injected Clock, so tests can fix it.
 */
package app.storefinder2

import datetime.Clock
import java.time.DayOfWeek
import uk.co.renmerex.coremodule.storefinder.model.OperatingHours

class OperatingHoursFormatter(private val timeProvider: Clock) {

    /**
     * The strings are used as stored, without parsing: "07:00" and "19:00" give "07:00 - 19:00".
     */
    private fun formatRange(open: String, close: String) = "$open - $close"

    fun formatTodayHours(collectOperatingHours: OperatingHours): String {
        // Only the day of the week is used, so any date that falls on a Monday selects openMon and
        // closeMon.
        val today = timeProvider.today()

        val weekDay = today.dayOfWeek
        val open: String
        val close: String

        // The val pair is assigned in exactly one branch, which lets the compiler prove both are
        // set before formatRange.
        when (weekDay) {
            DayOfWeek.MONDAY -> {
                open = collectOperatingHours.openMon
                close = collectOperatingHours.closeMon
            }
            DayOfWeek.TUESDAY -> {
                open = collectOperatingHours.openTue
                close = collectOperatingHours.closeTue
            }
            DayOfWeek.WEDNESDAY -> {
                open = collectOperatingHours.openWed
                close = collectOperatingHours.closeWed
            }
            DayOfWeek.THURSDAY -> {
                open = collectOperatingHours.openThu
                close = collectOperatingHours.closeThu
            }
            DayOfWeek.FRIDAY -> {
                open = collectOperatingHours.openFri
                close = collectOperatingHours.closeFri
            }
            DayOfWeek.SATURDAY -> {
                open = collectOperatingHours.openSat
                close = collectOperatingHours.closeSat
            }
            DayOfWeek.SUNDAY -> {
                open = collectOperatingHours.openSun
                close = collectOperatingHours.closeSun
            }
            else -> throw IllegalStateException("Not a week day: $weekDay")
        }

        return formatRange(open, close)
    }
}
