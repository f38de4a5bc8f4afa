/*
 * Looks up one OnboardingEntity by onboarding id as an RxJava Maybe.
 */
package app.onboarding2

import io.reactivex.Maybe
import uk.co.renmerex.datamodule.contentful.model.OnboardingEntity

interface OnboardingRepository {

  fun fetchOnboarding(onboardingId: String): Maybe<OnboardingEntity>
}
