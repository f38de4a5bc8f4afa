/*
 * Applies CapabilitiesFilter to the cards of each non-empty section, leaves sections without cards
 * untouched and keeps sections the filter empties. Returns the original dashboard instance when no
 * section changed.
 */
package app.dashboard.filter

import model.Dashboard

class RequiredCapabilitiesFilter(private val requiredCapabilitiesFilter: CapabilitiesFilter) {

    fun filterRequiredCapabilities(dashboard: Dashboard): Dashboard {
        if (dashboard.sections.isEmpty()) {
            return dashboard
        }

        val capabilitySections = dashboard.sections.map { section ->
            section.takeIf { section.cards.isNotEmpty() }?.copy(
                cards = requiredCapabilitiesFilter.filterByCapabilities(
                    cards = section.cards
                )
            ) ?: section
        }

        return if (capabilitySections != dashboard.sections) dashboard.copy(sections = capabilitySections)
        else dashboard
    }
}
