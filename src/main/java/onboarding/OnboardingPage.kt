package onboarding

import android.os.Parcelable

/**
 * Describes one (or many) onboarding page(s).
 * This class also defines what happens after the user completed the page(s).
 *
 */
interface OnboardingPage : Parcelable {

    /**
     * A name for this page. Should be provided for analytic purposes.
     * All pages should have different names.
     */
    val pageName: String

    /**
     * This page contains notification options.
     */
    val isShowNotificationOptions: Boolean

    /**
     * Shows a skip button which allows the user to skip all pages of the onboarding process.
     */
    val isShowSkipAll: Boolean

    /**
     * Defines where to navigate to after the user finished all required interactions with this
     * page.
     */
    val navigationTarget: NavigationTarget

    /**
     * Defines where to navigate to when clicking the `allow` or the `don't allow` button on the
     * notification options screen.
     */
    val notificationOptionNavigation: NavigationTarget
}
