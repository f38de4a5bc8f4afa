/*
 * Returns the injected DashboardReducer as a plain (DashboardState, Action) -> DashboardState
 * function; it is the same instance, not a wrapper.
 */
package app.dashboard3

import app.dashboard4.DashboardReducer
import app.dashboard4.DashboardState
import app.state2.Action

public abstract class DashboardReducers {

  public companion object {

    public fun provideDashboardReducer(dashboardStateReducer: DashboardReducer): (DashboardState, Action) -> DashboardState {
        return dashboardStateReducer
    }
  }
}
