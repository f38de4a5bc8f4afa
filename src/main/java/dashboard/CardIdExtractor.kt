package dashboard

import model.DashboardCard
import model.DashboardSection
import formatting.StringUtils.isHttps

class CardIdExtractor {

    /**
     * Collects the urls of route cards that pass isHttps; duplicates collapse, and
     * empty input gives an empty set.
     */
    fun collectCardIds(sections: List<DashboardSection>): Set<String> {
        return sections.asSequence()
                .map { it.cards }
                .flatten()
                .filter { it.clickAction is DashboardCard.RouteClickAction }
                .map { it.clickAction as DashboardCard.RouteClickAction }
                .filter { isHttps(it.url) }
                .map { it.url }
                .toSet()
    }
}
