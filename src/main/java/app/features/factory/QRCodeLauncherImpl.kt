package app.features.factory

import android.content.Context
import app.onboarding.OnboardingNavigator
import uk.co.renmerex.coremodule.onboarding.Onboarding
import uk.co.renmerex.qrcodemodule.QRCodeActivity
import uk.co.renmerex.welcomemodule.onboarding.OnboardingActivity

/**
 * Opens the screens the rewards tab leads to: the QR code to show at the till, and a feature's
 * onboarding.
 */
class QRCodeLauncherImpl : OnboardingNavigator {

    override fun showIntro(context: Context) {
        context.startActivity(QRCodeActivity.createIntent(context))
    }

    override fun showOnboarding(context: Context, feature: Onboarding) {
        context.startActivity(OnboardingActivity.newIntent(context, feature))
    }
}
