package app.features.factory

import splash.SplashNavigator
import app.home.vouchers.HomeTab
import app.update.UpdateState
import uk.co.renmerex.forceupdatemodule.ForceUpdateActivity
import uk.co.renmerex.internationalapp.features.home.HomeActivity
import uk.co.renmerex.welcomemodule.splash.SplashActivity
import uk.co.renmerex.welcomemodule.welcome.WelcomeActivity
import uk.co.renmerex.yourrewardsmodule.ui.PelreMexActivity

/**
 * Opens each screen that the splash names.
 */
class SplashNavigatorImpl(private val activity: SplashActivity) : SplashNavigator {

    override fun showIgnored(ignored: UpdateState.Ignored) =
        activity.startActivity(ForceUpdateActivity.createIntent(activity, ignored))

    /**
     * A dismissable update opens over the screen the user goes on to once it is dismissed: home
     * when signed in, else the welcome screen. A forced one opens alone.
     */
    override fun showUpdate(loggedIn: Boolean, update: UpdateState.UpdateAvailable) {
        val updateScreen = ForceUpdateActivity.createIntent(activity, update)
        if (!update.isModalDismissable) return activity.startActivity(updateScreen)
        val next = if (loggedIn) HomeActivity.createIntent(activity) else WelcomeActivity.createIntent(activity)
        activity.startActivities(arrayOf(next, updateScreen))
    }

    /** Onboarding needs the pages to show, which sign-up loads; a plain start goes home. */
    override fun toOnboarding() = toHome()

    /** A link's or notification's "rewards" route (the splash's Rewards): the rewards tab. */
    override fun toMain() =
        activity.startActivity(HomeActivity.createIntent(activity, HomeTab.REWARDS_HOME_TAB))

    override fun toHome() = activity.startActivity(HomeActivity.createIntent(activity))

    /** A link's or notification's "stores" route (the splash's Store): the store finder tab. */
    override fun toStoreFinder() =
        activity.startActivity(HomeActivity.createIntent(activity, HomeTab.STORE_FINDER_HOME_TAB))

    override fun toStore() = toStores()

    /** Nothing to open: the splash closes the task itself. */
    override fun toExit() = Unit

    /** The "settings/changeEmail" route (the splash's ChangeEmail): the settings tab at the change of email. */
    override fun toSettings() =
        activity.startActivity(HomeActivity.createIntent(activity, HomeTab.SETTINGS_HOME_TAB_AND_CHANGE_EMAIL))

    override fun toHelp() = toSettings()

    override fun toSignIn() = activity.startActivity(WelcomeActivity.createIntent(activity))

    override fun toRegister() = toSignIn()

    /** The "dashboard/transactionHistory" route (the splash's RewardsHistory): the rewards history. */
    override fun toRewardsHistory() = activity.startActivity(PelreMexActivity.createRewardsIntent(activity))

    override fun toOffers() = toHome()

    override fun toStores() = toHome()
}
