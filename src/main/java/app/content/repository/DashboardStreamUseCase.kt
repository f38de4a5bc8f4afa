/*
 * Produces a stream of domain Dashboard models. It reads the dashboard variant from
 * AuthPreferences, observes matching entities through GetDashboardEntityObserverUseCase, and maps
 * each entity with DashboardMapper. Emissions equal to the previous one are suppressed.
 */
package app.content.repository

import app.dashboard.source.DashboardSource
import app.mapper.DashboardMapper
import app.settings3.AuthPreferences
import model.Dashboard
import io.reactivex.rxjava3.core.Flowable
import logging.Logger
import uk.co.renmerex.datamodule.contentful.model.DashboardEntity

class DashboardStreamUseCase(
    private val getDashboardEntityObserverUseCase: GetDashboardEntityObserverUseCase,
    private val developerSettingsStorage: AuthPreferences,
    private val dashboardMapper: DashboardMapper
) : DashboardSource {

    override fun execute(): Flowable<Dashboard> {
        return getDashboardEntityObserverUseCase.observeDashboardEntity(developerSettingsStorage.getDashboardVariant().orEmpty())
            .flatMap(::mapEntity)
            .distinctUntilChanged()
    }

    private fun mapEntity(entity: DashboardEntity): Flowable<Dashboard> {
        return try {
            Flowable.just(dashboardMapper.map(entity))
        } catch (exception: IllegalArgumentException) {
            Logger.error(exception, "Could not map Contentful entity to domain model, there is likely a data or mapping issue.")
            // An entity that fails to map is logged and skipped instead of ending the stream, so
            // later entities that come from syncs still arrive.
            Flowable.empty()
        }
    }
}
