/*
 * Drives the onboarding flow. It holds the Onboarding set by the fragment, turns page positions
 * into navigation decisions and per-page UI events, and records that an onboarding type has been
 * seen. setOnboarding must run before the position-based methods, because they all index
 * onboarding.pages. Results go out through two LiveData fields: viewEvents for what to draw and
 * navigation for where to go. Leaving by confirm, dismiss, skip-all or the last page's next button
 * marks the type as seen; confirm and dismiss also store the notification choice.
 */
package onboarding3

import analytics.CompositeAnalyticsTracker
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import notifications.NotificationsPreferenceManager
import onboarding.ContentfulOnboardingPage
import onboarding.DefaultOnboardingPage
import onboarding.NavigationTarget
import onboarding.OnboardingPage
import onboarding.OnboardingType
import app.analytics.AnalyticsEvent
import app.di.context.ResourceStrings
import app.settings3.BooleanSetting
import app.settings3.Clearable
import app.settings3.ScopedToggle
import uk.co.renmerex.coremodule.onboarding.Onboarding
import uk.co.renmerex.welcomemodule.onboarding.model.OnboardingPageDetails
import uk.co.renmerex.welcomemodule.onboarding.model.OnboardingPageDetails.ContentfulOnboardingPageDetails
import uk.co.renmerex.welcomemodule.onboarding.model.OnboardingPageDetails.DefaultOnboardingPageDetails

class OnboardingViewModel(
    private val notificationsPreferenceManager: NotificationsPreferenceManager,
    private val notificationPromptDisplayed: Clearable,
    private val beansOnboardingStorage: BooleanSetting,
    private val shareGiftOnboardingStorage: ScopedToggle,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val stringProvider: ResourceStrings
) : ViewModel() {

    /**
     * Set with value rather than postValue, so the callers must be on the main thread.
     */
    private val _navigation = MutableLiveData<PageNavigation>()
    val navigation: LiveData<PageNavigation> get() = _navigation

    private val _viewEvents = MutableLiveData<OnboardingViewEvent>()
    val viewEvents: LiveData<OnboardingViewEvent> get() = _viewEvents

    /**
     * Replaced in setOnboarding. Every position passed in by the fragment indexes this object's
     * pages.
     */
    private var onboarding: Onboarding = Onboarding()

    /**
     * Posts ShowPageContent and then SetBackgroundColor. Default pages resolve string resource ids
     * through stringProvider, and a null id gives null text. Contentful pages pass their text
     * through as is. Other page types post nothing.
     */
    private fun postPageEvent(onboardingPage: OnboardingPage, showSkipAll: Boolean) {
        when (onboardingPage) {
            is DefaultOnboardingPage -> {
                val resourceConfiguration = onboardingPage.pageResourceConfiguration

                _viewEvents.value = OnboardingViewEvent.ShowPageContent(
                    isShowSkipAll = showSkipAll,
                    nextText = resourceConfiguration.primaryCtaTextRes?.let(stringProvider::getString),
                    isShowNotificationOptions = onboardingPage.isShowNotificationOptions,
                    confirmText = resourceConfiguration.confirmationPrimaryButton?.let(stringProvider::getString),
                    cancelText = resourceConfiguration.confirmationSecondaryButton?.let(stringProvider::getString)
                )

                _viewEvents.value = OnboardingViewEvent.SetBackgroundColor(
                    colorResId = resourceConfiguration.backgroundColorRes
                )
            }

            is ContentfulOnboardingPage -> {
                val content = onboardingPage.content

                _viewEvents.value = OnboardingViewEvent.ShowPageContent(
                    isShowSkipAll = showSkipAll,
                    nextText = content.primaryButtonTitle,
                    isShowNotificationOptions = onboardingPage.isShowNotificationOptions,
                    confirmText = content.confirmationPrimaryButtonTitle,
                    cancelText = content.confirmationSecondaryButtonTitle
                )

                _viewEvents.value = OnboardingViewEvent.SetBackgroundColor(
                    colorContentful = content.pageBackgroundColor
                )
            }
        }
    }

    /**
     * The when has no else branch, so each NavigationTarget value must map to a PageNavigation
     * here.
     */
    private fun NavigationTarget.toNavigationTarget(): PageNavigation =
        when (this) {
            NavigationTarget.HOME_ACTIVITY -> PageNavigation.HomeTarget
            NavigationTarget.CONTACT_PREFERENCES -> PageNavigation.ContactPreferencesTarget
            NavigationTarget.FINISH -> PageNavigation.FinishTarget
        }

    /**
     * Order matters: the notification choice is saved and the type is marked seen before
     * navigation is emitted, so storage is already updated when the fragment reacts.
     */
    private fun completePage(notificationsEnabled: Boolean, target: PageNavigation) {
        notificationsPreferenceManager.setNotificationsEnabled(notificationsEnabled)
        onboarding.onboardingType.markOnboardingTypeSeen()
        _navigation.value = target
    }

    /**
     * Both beans types share one flag. Types not listed record nothing.
     */
    private fun OnboardingType.markOnboardingTypeSeen() {
        when (this) {
            OnboardingType.BEANS -> beansOnboardingStorage.value = true
            OnboardingType.BEANS_REGISTRATION -> beansOnboardingStorage.value = true
            OnboardingType.SHARE_AND_GIFT -> shareGiftOnboardingStorage.setEnabledState(true)
            else -> Unit
        }
    }

    /**
     * The fragment calls this once per page in setupPages.
     */
    fun getPageFragment(onboardingPage: OnboardingPage): Fragment {
        return PageFragment.newInstance(toPageDetails(onboardingPage))
    }

    /**
     * Page types other than Default and Contentful throw IllegalStateException.
     */
    fun toPageDetails(onboardingPage: OnboardingPage): OnboardingPageDetails {
        return when (onboardingPage) {
            is DefaultOnboardingPage -> {
                val resourceConfiguration = onboardingPage.pageResourceConfiguration

                DefaultOnboardingPageDetails(
                    repeatCount = onboardingPage.pageConstraints.repeatCount,
                    animationRes = resourceConfiguration.animationRes,
                    drawableRes = resourceConfiguration.drawableRes,
                    title = resourceConfiguration.title,
                    description = resourceConfiguration.description,
                    animationImagesPath = resourceConfiguration.animationImagesPath,
                    backgroundColorRes = resourceConfiguration.backgroundColorRes
                )
            }

            is ContentfulOnboardingPage -> {
                val content = onboardingPage.content

                ContentfulOnboardingPageDetails(
                    imageUrl = content.pageImage,
                    pageBackgroundColor = content.pageBackgroundColor,
                    pageHeadingText = content.pageHeadingText,
                    pageSubHeadingText = content.pageSubHeadingText,
                    pageName = content.pageName,
                    showSkipAll = content.showSkipAll,
                    primaryButtonTitle = content.primaryButtonTitle,
                    confirmationPrimaryButtonTitle = content.confirmationPrimaryButtonTitle,
                    confirmationSecondaryButtonTitle = content.confirmationSecondaryButtonTitle
                )
            }

            else -> throw IllegalStateException()
        }
    }

    /**
     * Example: position 2 gives GoToPage(1), while position 0 gives FinishTarget, which finishes
     * the activity.
     */
    fun goBack(position: Int) {
        if (position == 0) {
            _navigation.value = PageNavigation.FinishTarget
        } else {
            _navigation.value = PageNavigation.GoToPage(position - 1)
        }
    }

    /**
     * Turns notifications on and goes wherever the page's notificationOptionNavigation points. The
     * position must be a valid index into pages.
     */
    fun onConfirmPage(position: Int) =
        completePage(true, onboarding.pages[position].notificationOptionNavigation.toNavigationTarget())

    /**
     * Turns notifications off and always goes home, whatever the page says.
     */
    fun onDismiss() = completePage(false, PageNavigation.HomeTarget)

    /**
     * Example with four pages (lastPosition 3): at position 1 this emits GoToPage(2). At position
     * 3 it marks the type seen and follows page 3's navigationTarget.
     */
    fun onNextPage(currentPosition: Int, lastPosition: Int) {
        if (currentPosition < lastPosition) {
            _navigation.value = PageNavigation.GoToPage(currentPosition + 1)
        } else {
            onboarding.onboardingType.markOnboardingTypeSeen()

            val navigationTarget = onboarding.pages[currentPosition].navigationTarget

            _navigation.value = navigationTarget.toNavigationTarget()
        }
    }

    fun onPageSelected(position: Int) {
        val page = onboarding.pages[position]
        // Pages that offer notification options clear notificationPromptDisplayed.
        if (page.isShowNotificationOptions) {
            notificationPromptDisplayed.clear()
        }
        // Skip-all is never offered on the last page
        val showSkipAll = position < onboarding.pages.lastIndex && page.isShowSkipAll

        // Tracked on every selection, including moves made by buttons and back presses, not only
        // swipes.
        compositeAnalyticsTracker.track(AnalyticsEvent.PageViewed(page.pageName))
        // Example with three pages (lastIndex 2): position 1 with isShowSkipAll shows skip-all,
        // but position 2 never does.
        postPageEvent(page, showSkipAll)
    }

    /**
     * Marks the type seen and exits to the onboarding's skip-all target. The notification
     * preference is left untouched.
     */
    fun onSkipAll() {
        onboarding.onboardingType.markOnboardingTypeSeen()
        _navigation.value = onboarding.skipAllNavigationTarget.toNavigationTarget()
    }

    /**
     * Stores the onboarding and then posts SetPages, which makes the fragment build the page
     * fragments and the indicator.
     */
    fun setOnboarding(onboarding: Onboarding) {
        this.onboarding = onboarding
        _viewEvents.value = OnboardingViewEvent.SetPages(onboarding.pages)
    }

}
