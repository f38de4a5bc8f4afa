package app.features.factory

import app.home.vouchers.HomeTab
import onboarding3.OnboardingNavigation
import uk.co.renmerex.internationalapp.features.home.HomeActivity
import uk.co.renmerex.welcomemodule.onboarding.OnboardingActivity

/**
 * Where the onboarding screen goes on when it ends: home, or home's settings tab at the contact
 * preferences. The onboarding screen closes behind it.
 */
class OnboardingNavigatorImpl(private val activity: OnboardingActivity) : OnboardingNavigation {

    override fun goToHome() {
        activity.startActivity(HomeActivity.createIntent(activity))
        activity.finish()
    }

    override fun goToContactPreferences() {
        activity.startActivity(HomeActivity.createIntent(activity, HomeTab.SETTINGS_HOME_TAB_AND_CONTACT_PREFERENCES))
        activity.finish()
    }
}
