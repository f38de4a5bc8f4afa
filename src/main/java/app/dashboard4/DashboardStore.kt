/*
 * Keeps dashboard state in a StateStore and holds each emission until 200 ms pass with no newer
 * state. For example, states at 0 ms and 150 ms followed by quiet yield only the 150 ms state,
 * delivered at 350 ms.
 */
package app.dashboard4

import app.schedulers.SchedulerProvider
import app.state2.Action
import app.state2.StateStore
import java.util.concurrent.TimeUnit

class DashboardStore(
    initialState: DashboardState,
    reducers: List<(DashboardState, Action) -> DashboardState>,
    private val schedulersProvider: SchedulerProvider,
) : StateStore<DashboardState>(initialState, reducers) {
    /**
     * Debounces the states by 200 ms on the main thread, where it also delivers them.
     */
    override fun createStateStream() =
        super.createStateStream()
            .debounce(200, TimeUnit.MILLISECONDS, schedulersProvider.mainThread)
            .observeOn(schedulersProvider.mainThread)

    /**
     * Copies the injected reducer set into a new list for each store it creates.
     */
    class Factory(
        private val reducers: Set<@JvmSuppressWildcards (DashboardState, Action) -> DashboardState>,
        private val schedulersProvider: SchedulerProvider,
    ) {
        fun create(initialDashboardState: DashboardState) =
            DashboardStore(initialDashboardState, reducers.toList(), schedulersProvider)
    }
}
