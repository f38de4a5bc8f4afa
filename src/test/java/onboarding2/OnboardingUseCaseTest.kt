/*
 * Syncs the CMS content, then reads onboarding through the use case by identifier. "new_users"
 * yields three pages, the first carrying the server's assets URL with "https:" in front, a
 * background colour and the skip-all flag.
 */
package onboarding2

import android.app.Application
import di.StandInCms
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingUseCaseTest {
    @get:Rule
    val cms = StandInCms()

    @Test
    fun syncedOnboardingPagesAreReadByIdAndAnUnknownIdIsEmpty() {
        assertTrue(cms.sync())
        val useCase = cms.onboarding()

        val onboarding = useCase.fetchOnboarding("new_users").blockingGet()!!
        assertEquals(3f, onboarding.pageCount)
        val page = onboarding.pages.first()
        assertEquals("https:${cms.server.assetsUrl}welcome.png", page.pageImage)
        assertEquals("#FFFFF5E6", page.pageBackgroundColor)
        assertEquals(true, page.showSkipAll)
        // An identifier with no entry completes without emitting a value.
        useCase.fetchOnboarding("existing_users").test().assertNoValues().assertComplete()
    }
}
