/*
 * Returns the first season, in array order, that is active at the given time, or null.
 */
package app.seasons

import java.util.Calendar

class SeasonResolver(private val seasons: Array<Season>) {
    fun getCurrentSeason(calendar: Calendar = Calendar.getInstance()): Season? =
            seasons.firstOrNull { it.isActive(calendar) }
}
