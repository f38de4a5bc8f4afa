package onboarding

import jd.l_2
import uk.co.renmerex.coremodule.onboarding.Onboarding

/**
 * Looks up the Onboarding for the given type; the result comes wrapped in l_2.
 */
interface OnboardingPageProvider {
    fun getOnboardingAsync(onboardingType: OnboardingType): l_2<Onboarding>
}
