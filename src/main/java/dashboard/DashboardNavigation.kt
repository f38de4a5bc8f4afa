/*
 * Builds the navigation request from the dashboard screen to the home rewards screen, carrying one
 * boolean flag in its argument bundle.
 */
package dashboard

import android.os.Bundle

import com.garletra.india.R

import androidx.navigation.NavDirections

/**
 * The private action class is reachable only through the companion factory, so callers see just
 * NavDirections.
 */
class DashboardNavigation {
    private data class ActionDashboardFragmentToHomeRewardsFragment(
        private val canShowShareGiftOnboarding: Boolean
    ) : NavDirections {
        override val actionId: Int get() =
            R.id.action_dashboardFragment_to_homeRewardsFragment

        /**
         * A new Bundle is built on every read of this property, so changes made to one returned
         * bundle do not reach later reads.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                putBoolean("canShowShareGiftOnboarding", canShowShareGiftOnboarding)
            }
    }

    companion object {
        fun actionDashboardToHomeRewards(canShowShareGiftOnboarding: Boolean): NavDirections =
            ActionDashboardFragmentToHomeRewardsFragment(canShowShareGiftOnboarding)
    }
}
