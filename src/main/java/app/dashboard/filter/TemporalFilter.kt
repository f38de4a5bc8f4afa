/*
 * Hides dashboard cards outside their schedule, reading the current time once so every card is
 * judged against the same instant. Sections whose type is in excludedTypeNames pass untouched;
 * others keep only the cards that pass all three checks, and a section left with no cards is
 * dropped.
 */
package app.dashboard.filter

import dashboard.DashboardSection as DashboardSectionType
import javax.inject.Provider
import model.Dashboard
import model.DashboardCard
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.LocalTime

class TemporalFilter(private val localDateTimeProvider: Provider<LocalDateTime>) {

    fun filterDashboard(dashboard: Dashboard): Dashboard {
        val now = localDateTimeProvider.get()
        val sections = dashboard.sections
            .map { section ->
                if (section.type in excludedTypeNames) {
                    section
                } else {
                    val cards = filterActiveCards(section.cards, now)
                    // Null marks an emptied section for removal by mapNotNull, so even a section
                    // that arrived with no cards disappears.
                    if (cards.isEmpty()) null else if (cards != section.cards) section.copy(cards = cards) else section
                }
            }.mapNotNull { it }

        return if (sections != dashboard.sections) dashboard.copy(sections = sections)
        else dashboard
    }

    private fun filterActiveCards(cards: List<DashboardCard>, now: LocalDateTime) = cards.filter { isStarted(it, now) }
        .filter { isOnDay(it, now.dayOfWeek) }
        .filter { isWithinTimeWindow(it, now.toLocalTime()) }

    /**
     * Passes when expiresAt is missing or still later than now.
     */
    private fun isStarted(card: DashboardCard, now: LocalDateTime) = card.expiresAt?.isAfter(now) ?: true

    private fun isOnDay(card: DashboardCard, dayOfWeek: DayOfWeek) = dayOfWeek in card.recurrence.daysOfTheWeek

    // A card without both a start and an end time is shown all day.
    private fun isWithinTimeWindow(card: DashboardCard, now: LocalTime): Boolean {
        val startTime = card.recurrence.startTime
        val endTime = card.recurrence.endTime
        // Both bounds are exclusive: with 09:00 to 17:00, a card shows at 12:00 but not at exactly
        // 09:00 or 17:00.
        return startTime == null || endTime == null || now.isAfter(startTime) && now.isBefore(endTime)
    }

    private companion object {
        // Sections of these types are kept as they are, whatever their cards' schedules.
        private val excludedTypeNames: List<String> = DashboardSectionType.values().map { it.type }
    }
}
