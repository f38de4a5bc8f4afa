/*
 * Checks the time-of-day filter against a fixed clock. At 13:00, a card with a 12:00 to 14:00
 * window shows, but at exactly 12:00 or 14:00 it does not, so both ends are exclusive. The offers
 * section left without cards is then dropped. A card whose start and end are both null always
 * shows. The points section keeps its card at every tested time.
 */
package app.dashboard.filter

import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.LocalTime
import model.Dashboard
import model.DashboardCard
import model.DashboardSection
import org.junit.Assert.assertEquals
import org.junit.Test

class TemporalFilterTest {
    /**
     * Every day of the week is listed, so only the start and end times can hide the card. The id
     * is passed for both of the first two arguments, and only remoteId is read back.
     */
    private fun card(id: String, start: LocalTime?, end: LocalTime?) = DashboardCard(
        id, id, "", "", DashboardCard.RouteClickAction("https://x.invalid"),
        DashboardCard.CardRecurrence(DayOfWeek.values().toList(), start, end),
        null, "", "", null, emptySet(), DashboardCard.CardType.NORMAL, "",
    )

    /**
     * Only the time of day varies between calls. The result is reduced to section titles paired
     * with their card ids, so whole dashboards compare as simple lists.
     */
    private fun filterAt(time: String, vararg sections: DashboardSection) =
        TemporalFilter { LocalDateTime.parse("2026-03-02T$time") }.filterDashboard(Dashboard("d", "d", sections.toList()))
            .sections.map { section -> section.title to section.cards.map { it.remoteId } }

    @Test
    fun aCardShowsStrictlyInsideItsDailyWindowAndASectionLeftEmptyGoesUnlessItIsTheBeans() {
        val lunch = DashboardSection("lunch", listOf(card("lunch", LocalTime.of(12, 0), LocalTime.of(14, 0))), "offers")
        val always = DashboardSection("always", listOf(card("always", null, null)), "offers")
        val beans = DashboardSection("beans", listOf(card("beans", LocalTime.of(12, 0), LocalTime.of(14, 0))), "points")

        assertEquals(
            listOf("lunch" to listOf("lunch"), "always" to listOf("always"), "beans" to listOf("beans")),
            filterAt("13:00", lunch, always, beans),
        )
        assertEquals(listOf("always" to listOf("always"), "beans" to listOf("beans")), filterAt("12:00", lunch, always, beans))
        assertEquals(listOf("always" to listOf("always"), "beans" to listOf("beans")), filterAt("14:00", lunch, always, beans))
    }
}
