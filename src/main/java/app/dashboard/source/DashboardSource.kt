package app.dashboard.source

import jd.h_2
import model.Dashboard

/**
 * execute hands back the Dashboard only wrapped in h_2, never bare.
 */
interface DashboardSource {
    fun execute(): h_2<Dashboard>
}
