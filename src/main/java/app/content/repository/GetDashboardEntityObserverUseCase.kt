/*
 * Builds one stream of dashboard entities by merging two sources. The first is a fetch that runs
 * when the stream is subscribed. The second refetches after each successful sync result. The first
 * fetch falls back to the configured default dashboard id when the requested identifier yields
 * nothing.
 */
package app.content.repository

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import uk.co.renmerex.datamodule.contentful.DashboardEntityFetcher
import uk.co.renmerex.datamodule.contentful.SyncResultObserver
import uk.co.renmerex.datamodule.contentful.model.DashboardEntity

class GetDashboardEntityObserverUseCase(
    private val getDashboardEntityUseCase: DashboardEntityFetcher,
    private val getVaultSyncResultObserverUseCase: SyncResultObserver,
    private val dashboardId: String
) {

    fun observeDashboardEntity(identifier: String): Flowable<DashboardEntity> {
        return Flowable.merge(
            Flowable.defer {
                val userDeveloperDashboard: Maybe<DashboardEntity> = getDashboardEntityUseCase.fetchDashboard(identifier)
                // If the identifier already equals the default id, the fallback is empty, so the
                // same dashboard is not fetched twice.
                val defaultDashboard: Maybe<DashboardEntity> = if (identifier != dashboardId) {
                    getDashboardEntityUseCase.fetchDashboard(dashboardId)
                } else {
                    Maybe.empty()
                }

                val dashboard: Maybe<DashboardEntity> = userDeveloperDashboard.switchIfEmpty(defaultDashboard)
                dashboard.toFlowable()
            },
            getVaultSyncResultObserverUseCase.observeSyncResults().flatMapMaybe {
                if (it.isSuccessful) {
                    getDashboardEntityUseCase.fetchDashboard(identifier)
                } else {
                    Maybe.empty()
                }
            }
        )
    }
}
