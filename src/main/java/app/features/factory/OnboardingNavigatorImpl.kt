package app.features.factory

import app.home.vouchers.HomeTab
import onboarding3.OnboardingNavigation
import uk.co.renmerex.welcomemodule.onboarding.OnboardingActivity

/**
 * Where the onboarding screen goes on when it ends: home, or home's settings tab at the contact
 * preferences. The onboarding screen closes behind it.
 */
class OnboardingNavigatorImpl(private val activity: OnboardingActivity) : OnboardingNavigation {

    override fun goToHome() {
        activity.startActivity(Screens.home(activity))
        activity.finish()
    }

    override fun goToContactPreferences() {
        activity.startActivity(
            Screens.home(activity).putExtra(INITIAL_SCREEN, HomeTab.SETTINGS_HOME_TAB_AND_CONTACT_PREFERENCES)
        )
        activity.finish()
    }

    private companion object {
        /** HomeActivity's extra for the screen it opens on (HomeActivity.createIntent). */
        const val INITIAL_SCREEN = "INITIAL_SCREEN"
    }
}
