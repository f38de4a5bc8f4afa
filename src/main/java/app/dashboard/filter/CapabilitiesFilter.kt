/*
 * Keeps a dashboard card only when each capability it requires appears in what getNotes returns;
 * cards that require nothing always pass.
 */
package app.dashboard.filter

import app.domain.factory.UnsupportedFeatureNotes
import model.DashboardCard

class CapabilitiesFilter(private val getCurrentCapabilitiesUseCase: UnsupportedFeatureNotes) {

    fun filterByCapabilities(cards: List<DashboardCard>): List<DashboardCard> {
        val currentCapabilities = getCurrentCapabilitiesUseCase.getNotes()
        return cards.filter { card ->
            card.requiredCapabilities.isEmpty() ||
                card.requiredCapabilities.all { currentCapabilities.contains(it) }
        }
    }
}
