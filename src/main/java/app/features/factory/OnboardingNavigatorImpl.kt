package app.features.factory

import android.content.Intent
import app.home.vouchers.HomeTab
import onboarding3.OnboardingNavigation
import uk.co.renmerex.internationalapp.features.home.HomeActivity
import uk.co.renmerex.welcomemodule.onboarding.OnboardingActivity

/**
 * Where the onboarding screen goes on when it ends: home, or home's settings tab at the contact
 * preferences. The onboarding screen closes behind it, and a home screen already under it is brought
 * back with the new intent rather than stacked again.
 */
class OnboardingNavigatorImpl(private val activity: OnboardingActivity) : OnboardingNavigation {

    override fun goToHome() {
        activity.startActivity(HomeActivity.createIntent(activity).addFlags(HOME_FLAGS))
        activity.finish()
    }

    override fun goToContactPreferences() {
        activity.startActivity(
            HomeActivity.createIntent(activity, HomeTab.SETTINGS_HOME_TAB_AND_CONTACT_PREFERENCES).addFlags(HOME_FLAGS))
        activity.finish()
    }

    private companion object {
        const val HOME_FLAGS = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    }
}
