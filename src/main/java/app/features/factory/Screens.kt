package app.features.factory

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import uk.co.renmerex.internationalapp.features.home.HomeActivity

/**
 * The screens of parts that are not in the build yet, started by class name (the manifest lists
 * them) with the extras their own intent factories put. Each part swaps its screen's own factory
 * in when it lands: home HomeActivity.createIntent (in), onboarding OnboardingActivity.newIntent.
 */
internal object Screens {
    private const val ONBOARDING = "uk.co.renmerex.welcomemodule.onboarding.OnboardingActivity"

    fun home(context: Context): Intent = HomeActivity.createIntent(context)

    fun onboarding(context: Context, onboarding: Parcelable): Intent =
        Intent().setClassName(context, ONBOARDING).putExtra("ARG_ONBOARDING", onboarding)
}
