/*
 * Maps onboarding content, converting each page with the injected OnboardingPageMapper while
 * keeping the page order.
 */
package app.mapper

import mapping.Mapper
import content.OnboardingContent
import uk.co.renmerex.datamodule.contentful.model.OnboardingEntity

/**
 * [Mapper] for [OnboardingEntity] to convert to [OnboardingContent]
 */
class OnboardingMapper(private val onboardingPagesMapper: OnboardingPageMapper) :
    Mapper<OnboardingEntity, OnboardingContent> {
    override fun map(value: OnboardingEntity): OnboardingContent {
        // pageCount is copied from the entity and widened to Float, not derived from the size of
        // pages, so the two can differ.
        return OnboardingContent(
            onboardingId = value.onboardingId,
            pageCount = value.pageCount.toFloat(),
            pages = value.pages.map { onboardingPagesMapper.map(it) }
        )
    }
}
