package onboarding

import content.OnboardingPageContent
import kotlinx.parcelize.Parcelize

/**
 * An onboarding page read from the CMS. A page with confirmation buttons is the notification
 * options page; skip-all shows only where the CMS says so. Every CMS page leads home.
 */
@Parcelize
data class ContentfulOnboardingPage(val content: OnboardingPageContent) : OnboardingPage {

    override val pageName: String get() = content.pageName

    override val isShowNotificationOptions: Boolean get() = content.confirmationPrimaryButtonTitle != null

    override val isShowSkipAll: Boolean get() = content.showSkipAll == true

    override val navigationTarget: NavigationTarget get() = NavigationTarget.HOME_ACTIVITY

    override val notificationOptionNavigation: NavigationTarget get() = NavigationTarget.HOME_ACTIVITY
}
