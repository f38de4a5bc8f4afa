/*
 * Synchronous lookup that returns the Onboarding configured for the given OnboardingType.
 */
package onboarding

import uk.co.renmerex.coremodule.onboarding.Onboarding

interface OnboardingProvider {
    fun getOnboarding(onboardingType: OnboardingType): Onboarding
}
