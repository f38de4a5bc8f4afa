package app.features.factory

import android.content.Context
import android.content.Intent
import app.onboarding.OnboardingNavigator
import uk.co.renmerex.coremodule.onboarding.Onboarding
import uk.co.renmerex.qrcodemodule.QRCodeActivity

/**
 * Opens the screens the rewards tab leads to: the QR code to show at the till, and a feature's
 * onboarding. The onboarding screen's part is not in the build yet, so it is started by its class
 * name (the manifest lists it) until OnboardingActivity.newIntent can be called.
 */
class QRCodeLauncherImpl : OnboardingNavigator {

    override fun showIntro(context: Context) {
        context.startActivity(QRCodeActivity.createIntent(context))
    }

    override fun showOnboarding(context: Context, feature: Onboarding) {
        context.startActivity(
            Intent().setClassName(context, ONBOARDING).putExtra(ARG_ONBOARDING, feature)
        )
    }

    private companion object {
        const val ONBOARDING = "uk.co.renmerex.welcomemodule.onboarding.OnboardingActivity"
        const val ARG_ONBOARDING = "ARG_ONBOARDING"
    }
}
