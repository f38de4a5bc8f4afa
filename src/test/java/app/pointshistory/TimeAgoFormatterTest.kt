/*
 * Checks the text TimeAgoFormatter builds from two timestamps using the app's string resources.
 * Each case starts at 1,000 ms and ends an offset later, chosen at or near a unit boundary.
 */
package app.pointshistory

import androidx.test.core.app.ApplicationProvider
import app.di.context.ResourceStrings
import java.util.concurrent.TimeUnit.DAYS
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.MINUTES
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeAgoFormatterTest {

    @Test
    fun namesTheTimeSinceTheLastUpdateInItsLargestWholeUnit() {
        val formatter = TimeAgoFormatter(ResourceStrings(ApplicationProvider.getApplicationContext()))
        fun since(millis: Long) = formatter.formatTimeSince(1_000L, 1_000L + millis)

        // 59 s is under a minute, so no number is shown.
        assertEquals("Updated just now", since(SECONDS.toMillis(59)))
        assertEquals("Updated 1 minute ago", since(MINUTES.toMillis(1)))
        // One millisecond short of a day still reads in hours, floored: 23 h 59 m 59.999 s gives
        // 23.
        assertEquals("Updated 23 hours ago", since(HOURS.toMillis(24) - 1))
        // 20 days floors to 2 whole weeks.
        assertEquals("Updated 2 weeks ago", since(DAYS.toMillis(20)))
        assertEquals("Updated 2 months ago", since(DAYS.toMillis(60)))
        // A full year falls past the month range into the open-ended text.
        assertEquals("Updated a long time ago", since(DAYS.toMillis(365)))
    }
}
