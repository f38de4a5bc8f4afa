package onboarding2

import io.reactivex.rxjava3.core.Maybe
import app.onboarding2.OnboardingRepository
import uk.co.renmerex.datamodule.contentful.model.OnboardingEntity

class OnboardingDataSource(
    private val contentfulRepository: OnboardingRepository
) {
    fun getOnboarding(onboardingId: String): Maybe<OnboardingEntity> {
        // The Maybe is passed through unchanged, so an empty result completes empty for callers.
        return contentfulRepository.fetchOnboarding(onboardingId)
    }
}
