/*
 * Fetches onboarding content by id from the data source and converts the emitted entity with the
 * injected mapper. The mapper runs only on emission, so an empty source completes empty.
 */
package onboarding2

import content.OnboardingContent
import io.reactivex.rxjava3.core.Maybe
import app.mapper.OnboardingMapper
import uk.co.renmerex.datamodule.contentful.model.OnboardingEntity

class OnboardingUseCase(
    private val getContentfulOnboardingDataUseCase: OnboardingDataSource,
    private val contentfulOnboardingMapper: OnboardingMapper

) {
    fun fetchOnboarding(onboardingId: String): Maybe<OnboardingContent> {
        return getContentfulOnboardingDataUseCase.getOnboarding(onboardingId).map(::mapEntity)
    }

    private fun mapEntity(entity: OnboardingEntity): OnboardingContent {
        return contentfulOnboardingMapper.map(entity)
    }
}
