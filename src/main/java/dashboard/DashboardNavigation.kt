package dashboard

import android.os.Bundle

import com.garletra.india.R

import i3.n_2

/**
 * The private action class is reachable only through the companion factory, so callers see just
 * n_2.
 */
class DashboardNavigation {
    private data class ActionDashboardFragmentToHomeRewardsFragment(
        private val canShowShareGiftOnboarding: Boolean
    ) : n_2 {
        override fun a(): Int =
            R.id.action_dashboardFragment_to_homeRewardsFragment

        override fun b(): Bundle =
            Bundle().apply {
                // This key must match the argument name the home rewards destination reads.
                putBoolean("canShowShareGiftOnboarding", canShowShareGiftOnboarding)
            }
    }

    companion object {
        fun actionDashboardToHomeRewards(canShowShareGiftOnboarding: Boolean): n_2 =
            ActionDashboardFragmentToHomeRewardsFragment(canShowShareGiftOnboarding)
    }
}
