package app.dashboard.source

import io.reactivex.rxjava3.core.Flowable
import model.Dashboard

/**
 * execute hands back the Dashboard only wrapped in a Flowable, never bare.
 */
interface DashboardSource {
    fun execute(): Flowable<Dashboard>
}
