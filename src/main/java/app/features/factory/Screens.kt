package app.features.factory

import android.content.Context
import android.content.Intent
import uk.co.renmerex.internationalapp.features.home.HomeActivity

/**
 * The screens of parts that are not in the build yet, started by class name (the manifest lists
 * them) with the extras their own intent factories put. Each part swaps its screen's own factory
 * in when it lands: home HomeActivity.createIntent (in), onboarding OnboardingActivity.newIntent (in).
 */
internal object Screens {
    fun home(context: Context): Intent = HomeActivity.createIntent(context)
}
