/*
 * Given filtered cards and their section, returns that same section when the two lists are equal,
 * else a copy holding the new cards.
 */
package app.dashboard.filter

import mapping.Mapper
import model.DashboardCard
import model.DashboardSection

class DashboardFilteredSectionMapper : Mapper<Pair<List<DashboardCard>, DashboardSection>, DashboardSection> {

    override fun map(value: Pair<List<DashboardCard>, DashboardSection>): DashboardSection = value.second
        .let {
            if (value.first != it.cards) {
                it.copy(cards = value.first)
            } else {
                it
            }
        }
}
