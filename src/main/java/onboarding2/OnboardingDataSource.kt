package onboarding2

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import app.onboarding2.OnboardingRepository
import uk.co.renmerex.datamodule.contentful.model.OnboardingEntity

class OnboardingDataSource(
    private val contentfulRepository: OnboardingRepository
) {
    fun getOnboarding(onboardingId: String): Maybe<OnboardingEntity> {
        // The repository's RxJava 2 Maybe is handed on as RxJava 3; an empty result completes empty
        // for callers.
        return Flowable.fromPublisher(contentfulRepository.fetchOnboarding(onboardingId).toFlowable()).singleElement()
    }
}
