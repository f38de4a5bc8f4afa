/*
 * A rule deciding whether a season is active at a calendar's time.
 */
package app.seasons

import java.util.Calendar

interface SeasonStrategy {
    fun isActive(calendar: Calendar): Boolean
}
