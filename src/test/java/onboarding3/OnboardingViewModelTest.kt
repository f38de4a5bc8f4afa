/*
 * Drives OnboardingViewModel with hand-built collaborators: a notifications manager that appends
 * each choice to notificationChoices, a Clearable that does nothing, an in-memory BooleanSetting,
 * a ShareGiftStore on test preferences and a proxy analytics tracker. The first test covers the
 * notification page's allow and not-now paths; the second covers skip-all on the last page, the
 * background colour event and the mapping of a CMS page to its details.
 */
package onboarding3

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.context.ResourceStrings
import app.settings3.BooleanSetting
import app.storage.ShareGiftStore
import com.garletra.india.R
import content.OnboardingPageContent
import notifications.NotificationsPreferenceManager
import onboarding.ContentfulOnboardingPage
import onboarding.DefaultOnboardingPage
import onboarding.NavigationTarget
import onboarding.OnboardingPage
import onboarding.OnboardingType
import onboarding.PageAnalyticsConfiguration
import onboarding.PageConstraints
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import analytics.CompositeAnalyticsTracker
import java.lang.reflect.Proxy
import uk.co.renmerex.coremodule.onboarding.Onboarding
import uk.co.renmerex.welcomemodule.onboarding.model.OnboardingPageDetails.ContentfulOnboardingPageDetails

@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val notificationChoices = mutableListOf<Boolean>()
    private val beansSeen = object : BooleanSetting { override var value = false }
    private val shareGiftSeen = ShareGiftStore(app.getSharedPreferences("test", 0))

    private fun viewModel(onboarding: Onboarding) = OnboardingViewModel(
        object : NotificationsPreferenceManager {
            override fun setNotificationsEnabled(enabled: Boolean) { notificationChoices += enabled }
        },
        object : app.settings3.Clearable { override fun clear() = Unit },
        beansSeen,
        shareGiftSeen,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CompositeAnalyticsTracker::class.java)) { _, _, _ -> null }
            as CompositeAnalyticsTracker,
        ResourceStrings(app)
    ).apply { setOnboarding(onboarding) }

    /**
     * A page that shows the notification options, with afterAllowing as its target once allowed
     * and FINISH as its own next target.
     */
    private fun notificationsPage(afterAllowing: NavigationTarget) = DefaultOnboardingPage(
        DefaultOnboardingPage.PageResourceConfiguration("t", "d", null, "", null, null, R.string.onboarding_allow_notifications, R.string.onboarding_not_now, R.color.onboarding_background),
        PageConstraints(isShowNotificationOptions = true, notificationOptionNavigation = afterAllowing),
        PageAnalyticsConfiguration("notifications"),
        NavigationTarget.FINISH
    )

    @Test
    fun allowingStoresTrueAndFollowsThePageNotNowStoresFalseAndGoesHome() {
        val onboarding = Onboarding(OnboardingType.SHARE_AND_GIFT, listOf(notificationsPage(NavigationTarget.CONTACT_PREFERENCES)))

        // onConfirmPage on page 0 takes the allow path; onDismiss in the next line takes the
        // not-now path.
        val allowing = viewModel(onboarding).apply { onConfirmPage(0) }
        val notNow = viewModel(onboarding).apply { onDismiss() }

        // Both view models write to the same list, so the choices appear in the order in which the
        // two were created.
        assertEquals(listOf(true, false), notificationChoices)
        assertEquals(PageNavigation.ContactPreferencesTarget, allowing.navigation.value)
        assertEquals(PageNavigation.HomeTarget, notNow.navigation.value)
        // For this SHARE_AND_GIFT onboarding the share-gift store ends up enabled, while the beans
        // setting stays false.
        assertEquals(true, shareGiftSeen.isEnabledState())
        assertEquals(false, beansSeen.value)
    }

    @Test
    fun theLastPageNeverOffersSkipAllAndCmsDetailsKeepTheirFields() {
        // Both pages share one content whose skip-all is true, so a false on the second page comes
        // only from its being last.
        val content = OnboardingPageContent("welcome", "#FFFFF5E6", "Welcome", "Sub", "https://x/y.png", true, "Next", null, null)
        val pages: List<OnboardingPage> = listOf(ContentfulOnboardingPage(content), ContentfulOnboardingPage(content))
        val viewModel = viewModel(Onboarding(OnboardingType.BEANS_REGISTRATION, pages))

        val events = mutableListOf<OnboardingViewEvent>()
        viewModel.viewEvents.observeForever { events += it }
        viewModel.onPageSelected(0)
        viewModel.onPageSelected(1)

        // Page 0 keeps skip-all true; page 1, the last of two, shows false.
        assertEquals(listOf(true, false), events.filterIsInstance<OnboardingViewEvent.ShowPageContent>().map { it.isShowSkipAll })
        assertEquals(OnboardingViewEvent.SetBackgroundColor(colorContentful = "#FFFFF5E6"), events.last())
        assertEquals(
            ContentfulOnboardingPageDetails("welcome", "#FFFFF5E6", "Welcome", "Sub", "https://x/y.png", true, "Next", null, null),
            viewModel.toPageDetails(pages[0])
        )
    }
}
