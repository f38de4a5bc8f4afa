/*
 * Chooses which onboarding id to load for an OnboardingType and turns the fetched content into an
 * Onboarding. BEANS_REGISTRATION always loads newUsersOnboardingId. BEANS loads
 * existingUsersOnboardingId only while the stored flag is false. Every other type gives an empty
 * Maybe. Content pages are mapped one by one in their order, and the navigation target comes from
 * the type.
 */
package onboarding2

import content.OnboardingContent
import io.reactivex.rxjava3.core.Maybe
import app.mapper.NavigationTargetMapper
import onboarding.OnboardingPageMapper
import onboarding.OnboardingPageProvider
import onboarding.OnboardingType
import app.settings3.BooleanSetting
import uk.co.renmerex.coremodule.onboarding.Onboarding

class OnboardingProvider(
    private val getContentfulOnboardingUseCase: OnboardingUseCase,
    private val newUsersOnboardingId: String,
    private val existingUsersOnboardingId: String,
    private val onboardingTypeToNavigationTargetMapper: NavigationTargetMapper,
    private val contentfulOnboardingPageToOnboardingPageMapper: OnboardingPageMapper,
    private val beansOnboardingStorage: BooleanSetting
) : OnboardingPageProvider {
    override fun getOnboardingAsync(onboardingType: OnboardingType): Maybe<Onboarding> {
        return when (onboardingType) {
            OnboardingType.BEANS_REGISTRATION -> loadOnboarding(onboardingType, newUsersOnboardingId)
            OnboardingType.BEANS -> {
                // The setting is read when this method is called, not when the Maybe is
                // subscribed, so a later change does not affect a Maybe already returned.
                if (!beansOnboardingStorage.value) {
                    loadOnboarding(onboardingType, existingUsersOnboardingId)
                } else {
                    Maybe.empty()
                }
            }
            else -> Maybe.empty()
        }
    }

    private fun loadOnboarding(
        onboardingType: OnboardingType,
        onboardingPageId: String
    ): Maybe<Onboarding> {
        return getContentfulOnboardingUseCase.fetchOnboarding(onboardingPageId)
            .map { mapToOnboarding(onboardingType, it) }
    }

    private fun mapToOnboarding(
        onboardingType: OnboardingType,
        content: OnboardingContent
    ): Onboarding {
        val pages = content.pages.map { contentfulOnboardingPageToOnboardingPageMapper.map(it) }

        return Onboarding(
            onboardingType,
            pages,
            onboardingTypeToNavigationTargetMapper.map(onboardingType)
        )
    }

}
