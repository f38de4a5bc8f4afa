package onboarding

import content.OnboardingPageContent
import mapping.Mapper

/**
 * [Mapper] for a CMS [OnboardingPageContent] to the [OnboardingPage] the onboarding screen shows.
 */
class OnboardingPageMapper : Mapper<OnboardingPageContent, OnboardingPage> {
    override fun map(value: OnboardingPageContent): OnboardingPage = ContentfulOnboardingPage(value)
}
