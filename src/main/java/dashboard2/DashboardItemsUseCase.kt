/*
 * Contract for building the dashboard item list from a dashboard state.
 */
package dashboard2

import app.dashboard4.DashboardState
import dashboard.DashboardItem

interface DashboardItemsUseCase {

    suspend fun getItems(dashboardState: DashboardState): List<DashboardItem>
}
