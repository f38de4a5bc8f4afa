package factory

import model.Dashboard

/**
 * The dashboard the screen starts from: none, until the content one arrives.
 */
class InitialDashboardFactory {
    fun getDashboard(): Dashboard? = null
}
