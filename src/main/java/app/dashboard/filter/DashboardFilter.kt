/*
 * Runs a dashboard through three filters in a fixed order: schedule, then required capabilities,
 * then offers, which also takes the state's obnoTia. Yields null when the state holds no
 * dashboard, otherwise the offers filter's result.
 */
package app.dashboard.filter

import app.dashboard4.DashboardState
import model.Dashboard

class DashboardFilter(
    private val dashboardTemporalFilter: TemporalFilter,
    private val dashboardRequiredCapabilitiesFilter: RequiredCapabilitiesFilter,
    private val dashboardOffersFilter: DashboardOffersFilter
) {

    fun filterDashboard(dashboardState: DashboardState): Dashboard? = dashboardState.dashboard?.let {
        val filtered = dashboardTemporalFilter.filterDashboard(it)
        val requiredCapabilitiesDashboard = dashboardRequiredCapabilitiesFilter.filterRequiredCapabilities(filtered)

        dashboardOffersFilter.filterOffers(
            dashboard = requiredCapabilitiesDashboard,
            obnoTia = dashboardState.obnoTia
        )
    }
}
