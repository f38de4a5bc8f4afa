package onboarding3

import onboarding.OnboardingPage

/**
 * What OnboardingViewModel asks the pager to show: the pages, the current page's buttons, and its
 * background (a colour resource for default pages, the CMS colour for CMS pages).
 */
sealed class OnboardingViewEvent {
    data class ShowPageContent(
        val isShowSkipAll: Boolean,
        val nextText: String?,
        val isShowNotificationOptions: Boolean,
        val confirmText: String?,
        val cancelText: String?
    ) : OnboardingViewEvent()

    data class SetBackgroundColor(val colorResId: Int? = null, val colorContentful: String? = null) : OnboardingViewEvent()

    data class SetPages(val pages: List<OnboardingPage>) : OnboardingViewEvent()
}
