/*
 * Screens the splash flow can route to; two cases carry the UpdateState that selected them.
 */
package app.splash

import app.update.UpdateState

sealed class Destination {
    object Default : Destination()
    object ChangeEmail : Destination()
    object RewardsHistory : Destination()
    object Cart2 : Destination()
    object Checkout : Destination()
    object Welcome : Destination()
    object Orders : Destination()
    object Profile : Destination()
    object Account : Destination()
    object Rewards : Destination()
    object Store : Destination()
    object Home : Destination()
    data class AppIsDecommissioned(val experience: UpdateState.Ignored) : Destination()
    /**
     * isLoggedIn is true when a content token existed at the moment routing chose this case.
     */
    data class UpdateAvailable(
        val isLoggedIn: Boolean, val experience: UpdateState.UpdateAvailable
    ) : Destination()

    /**
     * Posted when routing fails, or when an unauthenticated user has no update or decommission to
     * show.
     */
    object Idle : Destination()
}
