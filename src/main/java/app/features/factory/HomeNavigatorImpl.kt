package app.features.factory

import androidx.annotation.IdRes
import androidx.navigation.NavController
import app.browser.CustomTabsLauncher
import campaign.Campaign
import com.garletra.india.R
import dashboard.DashboardListener
import dashboard.DashboardNavigation
import logging.Logger
import uk.co.renmerex.coremodule.loyalty.model.GameData
import uk.co.renmerex.coremodule.onboarding.Onboarding
import uk.co.renmerex.internationalapp.features.home.HomeActivity
import uk.co.renmerex.notificationmodule.domain.notification.landing.NotificationLandingActivity
import uk.co.renmerex.welcomemodule.onboarding.OnboardingActivity
import uk.co.renmerex.yourrewardsmodule.ui.PelreMexActivity

/**
 * Opens what the dashboard's cards point to: a home tab (selected as a tap on it would), the
 * share-gift step of the rewards tab, the rewards screen, a campaign page or the browser. The
 * ordering, delivery, payment and machine destinations have no screen in this app; they are logged.
 */
class HomeNavigatorImpl(
    private val activity: HomeActivity,
    private val navController: NavController,
) : DashboardListener {

    private fun showTab(@IdRes tabId: Int) {
        activity.binding.bottomNavigationView.selectedItemId = tabId
    }

    private fun notSupported(destination: String) {
        Logger.info("Dashboard destination not offered in this app: $destination")
    }

    /** Order ahead. */
    override fun onStart() = notSupported("order")

    /** Delivery. */
    override fun onPause() = notSupported("delivery")

    /** Payment cards. */
    override fun showEmpty() = notSupported("cards")

    /** The coffee machine's scan. */
    override fun onClose() = notSupported("machine")

    /** Share a gift: the rewards tab, with its share-gift onboarding. */
    override fun setLoading(loading: Boolean) {
        navController.navigate(DashboardNavigation.actionDashboardToHomeRewards(loading))
    }

    /** The profile: the settings tab. */
    override fun onLogin() = showTab(R.id.settingsFragment)

    /** Use to pay. */
    override fun onLogout() = notSupported("use to pay")

    override fun openGame(gameData: GameData) = notSupported("game ${gameData.gameId}")

    /** Contactless express. */
    override fun onDestroy() = notSupported("contactless express")

    /** A web page, in a custom tab. */
    override fun showError(message: String) = CustomTabsLauncher.openUrl(activity, message)

    /** Scan at the till: the rewards tab, whose vouchers show their codes. */
    override fun onStop() = showTab(R.id.homeRewardsFragment)

    /** The offers: the rewards tab. */
    override fun onLoaded() = showTab(R.id.homeRewardsFragment)

    /** The beans card: the rewards screen. */
    override fun showProgress() = activity.startActivity(PelreMexActivity.createRewardsIntent(activity))

    /** The store finder tab. */
    override fun onResume() = showTab(R.id.storeFinderFragment)

    /** A campaign's landing page. */
    override fun onNavigate(campaign: Campaign) =
        activity.startActivity(NotificationLandingActivity.createIntent(activity, campaign))

    /** The rewards tab. */
    override fun onRefresh() = showTab(R.id.homeRewardsFragment)

    /** The app's own beans onboarding, while it has pages (it has none once seen). */
    override fun showOnboarding(onboarding: Onboarding) {
        if (onboarding.pages.isNotEmpty()) activity.startActivity(OnboardingActivity.newIntent(activity, onboarding))
    }
}
