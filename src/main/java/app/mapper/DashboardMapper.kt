/*
 * Maps a dashboard entity and its sections, delegating each section to DashboardSectionMapper.
 */
package app.mapper

import model.Dashboard
import mapping.Mapper
import uk.co.renmerex.datamodule.contentful.model.DashboardEntity

/** [Mapper] for [DashboardEntity] to convert into [Dashboard] */
class DashboardMapper(private val dashboardSectionMapper: DashboardSectionMapper) : Mapper<DashboardEntity, Dashboard> {
    override fun map(value: DashboardEntity): Dashboard = try {
        Dashboard(
            identifier = value.identifier,
            title = value.title,
            sections = value.sections.map {
                dashboardSectionMapper.map(it)
            }
        )
    } catch (e: Throwable) {
        // Any Throwable, including errors, is wrapped as the cause of an IllegalArgumentException,
        // so callers see a single exception type.
        throw IllegalArgumentException(e)
    }
}
