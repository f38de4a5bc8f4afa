/*
 * Checks the Christmas window of SeasonResolver to the minute: one minute either side of each end,
 * plus a date outside the window.
 */
package app.seasons

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

class SeasonResolverTest {
    /**
     * month takes Calendar's zero-based constants, and seconds and milliseconds are zeroed so that
     * each case sits exactly on its minute in the default time zone.
     */
    private fun at(month: Int, day: Int, hour: Int, minute: Int) =
        Calendar.getInstance().apply { set(2026, month, day, hour, minute, 0); set(Calendar.MILLISECOND, 0) }

    @Test
    fun christmasRunsFromTheTwentySeventhOfNovemberAtEightToTheTwentySeventhOfDecemberAtElevenBothIncluded() {
        val resolver = SeasonResolver(Season.values())
        assertEquals(null, resolver.getCurrentSeason(at(Calendar.NOVEMBER, 27, 7, 59)))
        assertEquals(Season.CHRISTMAS, resolver.getCurrentSeason(at(Calendar.NOVEMBER, 27, 8, 0)))
        assertEquals(Season.CHRISTMAS, resolver.getCurrentSeason(at(Calendar.DECEMBER, 27, 23, 0)))
        assertEquals(null, resolver.getCurrentSeason(at(Calendar.DECEMBER, 27, 23, 1)))
        assertEquals(null, resolver.getCurrentSeason(at(Calendar.JULY, 1, 12, 0)))
    }
}
