/*
 * Builds onboarding from resources. getOnboarding maps the type to its navigation target. Then
 * page resolves each title and description through ResourceStrings and wraps them, with the
 * drawable and the button ids, in a DefaultOnboardingPage that leads to that target. Onboarding()
 * with no arguments is returned whenever there are no pages.
 */
package onboarding.storage

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.di.context.ResourceStrings
import app.mapper.NavigationTargetMapper
import app.settings3.BooleanSetting
import com.garletra.india.R
import onboarding.DefaultOnboardingPage
import onboarding.NavigationTarget
import onboarding.OnboardingPage
import onboarding.OnboardingProvider
import onboarding.OnboardingType
import onboarding.PageAnalyticsConfiguration
import onboarding.PageConstraints
import uk.co.renmerex.coremodule.onboarding.Onboarding

/**
 * The app's own onboarding pages, for the types that have some: the beans pages (ending with the
 * notification question) until the beans onboarding has been seen, and the share-and-gift pages.
 * Any other type, or beans once seen, has an onboarding without pages.
 */
class OnboardingStorage(
    private val beansOnboardingStorage: BooleanSetting,
    private val stringProvider: ResourceStrings,
    private val onboardingTypeToNavigationTargetMapper: NavigationTargetMapper
) : OnboardingProvider {

    /**
     * The target is looked up before the type is checked, so the mapper is called for every type,
     * including the types that get no pages.
     */
    override fun getOnboarding(onboardingType: OnboardingType): Onboarding {
        val target = onboardingTypeToNavigationTargetMapper.map(onboardingType)
        val pages = when (onboardingType) {
            // Once the stored beans flag is true, the list is empty and the check below returns
            // the empty onboarding; this class only reads the flag.
            OnboardingType.BEANS -> if (beansOnboardingStorage.value) emptyList() else listOf(
                page("beans", R.string.onboarding_beans_title, R.string.onboarding_beans_description, R.drawable.onboarding_beans, target),
                page("free_drinks", R.string.onboarding_free_drinks_title, R.string.onboarding_free_drinks_description, R.drawable.onboarding_free_drinks, target),
                page(
                    "notifications", R.string.onboarding_notifications_title, R.string.onboarding_notifications_description,
                    R.drawable.onboarding_notifications, target, isNotificationsPage = true
                )
            )
            // The share-and-gift pages do not read the flag, so they come back on every call. The
            // gift page's button reads done instead of next.
            OnboardingType.SHARE_AND_GIFT -> listOf(
                page("share", R.string.onboarding_share_title, R.string.onboarding_share_description, R.drawable.onboarding_share, target),
                page(
                    "gift", R.string.onboarding_gift_title, R.string.onboarding_gift_description, R.drawable.onboarding_gift, target,
                    nextText = R.string.onboarding_done
                )
            )
            else -> return Onboarding()
        }
        if (pages.isEmpty()) return Onboarding()
        return Onboarding(onboardingType, pages, target)
    }

    /**
     * A notifications page drops the next button in favour of allow and not-now buttons, takes the
     * notifications background and hides skip-all. So in the beans flow, skip-all shows on the
     * first two pages only.
     */
    private fun page(
        name: String,
        @StringRes title: Int,
        @StringRes description: Int,
        @DrawableRes image: Int,
        target: NavigationTarget,
        nextText: Int = R.string.onboarding_next,
        isNotificationsPage: Boolean = false
    ): OnboardingPage = DefaultOnboardingPage(
        DefaultOnboardingPage.PageResourceConfiguration(
            title = stringProvider.getString(title),
            description = stringProvider.getString(description),
            animationRes = null,
            animationImagesPath = "",
            drawableRes = image,
            primaryCtaTextRes = nextText.takeUnless { isNotificationsPage },
            confirmationPrimaryButton = R.string.onboarding_allow_notifications.takeIf { isNotificationsPage },
            confirmationSecondaryButton = R.string.onboarding_not_now.takeIf { isNotificationsPage },
            backgroundColorRes = if (isNotificationsPage) R.color.onboarding_background_notifications else R.color.onboarding_background
        ),
        PageConstraints(
            isShowNotificationOptions = isNotificationsPage,
            notificationOptionNavigation = target,
            isShowSkipAll = !isNotificationsPage
        ),
        PageAnalyticsConfiguration(name),
        target
    )
}
