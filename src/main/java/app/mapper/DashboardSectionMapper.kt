/*
 * Maps a section with its title and type, keeping only the cards that map successfully.
 */
package app.mapper

import model.DashboardSection
import mapping.Mapper
import uk.co.renmerex.datamodule.contentful.model.DashboardSectionEntity

/** [Mapper] for [DashboardSectionEntity] to convert into [DashboardSection] */
class DashboardSectionMapper(private val dashboardCardMapper: DashboardCardMapper) : Mapper<DashboardSectionEntity, DashboardSection> {

    override fun map(value: DashboardSectionEntity): DashboardSection = DashboardSection(
        title = value.title,
        cards = value.cards.mapNotNull {
            try {
                dashboardCardMapper.map(it)
            } catch (e: IllegalArgumentException) {
                // A card throwing IllegalArgumentException, for example from a missing required
                // field, is dropped silently; other exception types still propagate and fail the
                // whole section.
                null
            }

        },
        type = value.type
    )
}
