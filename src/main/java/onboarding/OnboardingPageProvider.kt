package onboarding

import io.reactivex.rxjava3.core.Maybe
import uk.co.renmerex.coremodule.onboarding.Onboarding

/**
 * Looks up the Onboarding for the given type; the result comes wrapped in a Maybe.
 */
interface OnboardingPageProvider {
    fun getOnboardingAsync(onboardingType: OnboardingType): Maybe<Onboarding>
}
