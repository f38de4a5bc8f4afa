/*
 * Contract for launching, from a Context, either the intro or onboarding for an Onboarding value.
 */
package app.onboarding

import android.content.Context
import uk.co.renmerex.coremodule.onboarding.Onboarding

interface OnboardingNavigator {
    fun showIntro(context: Context)
    fun showOnboarding(context: Context, feature: Onboarding)
}
