package dashboard

import model.DashboardCard
import model.DashboardSection
import util.isHttps

class CardIdExtractor {

    /**
     * Collects the routeIds of Route-action cards that pass isHttps; duplicates collapse, and
     * empty input gives an empty set.
     */
    fun collectCardIds(sections: List<DashboardSection>): Set<String> {
        return sections.asSequence()
                .map { it.cards }
                .flatten()
                .filter { it.action is DashboardCard.Route }
                .map { it.action as DashboardCard.Route }
                .filter { isHttps(it.routeId) }
                .map { it.routeId }
                .toSet()
    }
}
