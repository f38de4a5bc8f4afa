package app.features.factory

import android.content.Intent
import android.os.Parcelable
import splash.SplashNavigator
import app.update.UpdateState
import uk.co.renmerex.welcomemodule.splash.SplashActivity

/**
 * Opens each screen that the splash names. A screen whose part is not in the build yet is started
 * by its class name (the manifest lists it); its part swaps in the screen's own intent factory when
 * it lands (home: HomeActivity.createIntent / createIntentForTab, onboarding: OnboardingActivity.
 * newIntent, update: ForceUpdateActivity.createIntent).
 */
class SplashNavigatorImpl(private val activity: SplashActivity) : SplashNavigator {

    private fun open(className: String, extra: Pair<String, Parcelable>? = null) {
        val intent = Intent().setClassName(activity, className)
        extra?.let { intent.putExtra(it.first, it.second) }
        activity.startActivity(intent)
    }

    override fun showIgnored(ignored: UpdateState.Ignored) = open(FORCE_UPDATE, UPDATE_EXPERIENCE to ignored)

    override fun showUpdate(loggedIn: Boolean, update: UpdateState.UpdateAvailable) =
        open(FORCE_UPDATE, UPDATE_EXPERIENCE to update)

    override fun toOnboarding() = open(ONBOARDING)

    override fun toMain() = toHome()

    override fun toHome() = open(HOME)

    override fun toLogin() = toSignIn()

    override fun toStore() = toStores()

    /** Nothing to open: the splash closes the task itself. */
    override fun toExit() = Unit

    override fun toSettings() = open(HOME)

    override fun toHelp() = toSettings()

    override fun toSignIn() = open(WELCOME)

    override fun toRegister() = toSignIn()

    override fun toRecovery() = toSignIn()

    override fun toOffers() = open(HOME)

    override fun toStores() = open(HOME)

    private companion object {
        const val HOME = "uk.co.renmerex.internationalapp.features.home.HomeActivity"
        const val ONBOARDING = "uk.co.renmerex.welcomemodule.onboarding.OnboardingActivity"
        const val WELCOME = "uk.co.renmerex.welcomemodule.welcome.WelcomeActivity"
        const val FORCE_UPDATE = "uk.co.renmerex.forceupdatemodule.ForceUpdateActivity"
        const val UPDATE_EXPERIENCE = "extra_update_experience"
    }
}
