/*
 * Named seasons, each delegating isActive to its own strategy; CHRISTMAS is a fixed yearly date
 * range.
 */
package app.seasons

import java.util.Calendar

enum class Season(private val strategy: SeasonStrategy) {
    CHRISTMAS(DateRangeSeason(SeasonDate(8, 27, Calendar.NOVEMBER), SeasonDate(23, 27, Calendar.DECEMBER))),
    ;

    fun isActive(calendar: Calendar): Boolean = strategy.isActive(calendar)
}
