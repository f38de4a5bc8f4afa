package app.dashboard4

import app.schedulers.SchedulerProvider
import app.state2.Action
import app.state2.StateStore
import java.util.concurrent.TimeUnit

/**
 * Store whose observer is always scheduled onto the main-thread scheduler from the injected
 * provider.
 */
internal class DashboardStore(
    initialState: DashboardState,
    reducers: List<(DashboardState, Action) -> DashboardState>,
    private val schedulersProvider: SchedulerProvider,
) : StateStore<DashboardState>(initialState, reducers) {
    /**
     * Passes 200 ms with the main-thread scheduler to g, then the main-thread scheduler to G.
     */
    override fun createObserver() =
        super.createObserver()
            .g(200, TimeUnit.MILLISECONDS, schedulersProvider.mainThread())
            .G(schedulersProvider.mainThread())

    /**
     * Reducers arrive as a Set, so duplicates collapse and list order follows set iteration.
     */
    internal class DashboardStoreFactory(
        private val reducers: Set<@JvmSuppressWildcards (DashboardState, Action) -> DashboardState>,
        private val schedulersProvider: SchedulerProvider,
    ) {
        fun create(initialDashboardState: DashboardState) =
            DashboardStore(initialDashboardState, reducers.toList(), schedulersProvider)
    }
}
