/*
 * Checks that choosing a market in developer settings changes what the next content sync reads.
 * The test opens DevSettingsActivity through the welcome screen's navigation and clicks market
 * names in its Compose UI. It then checks the toast, the market stored in developer settings, and
 * that a sync request reached the space the configuration now names.
 */
package uk.co.renmerex.internationalapp.features.settings

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import di.StandInCms
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import uk.co.renmerex.welcomemodule.welcome.WelcomeActivity

@RunWith(RobolectricTestRunner::class)
class DevSettingsActivityTest {
    @get:Rule
    val cms = StandInCms()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun marketPickedInDeveloperSettingsIsTheSpaceTheNextSyncReads() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // What the welcome screen's developer button runs (the button is in the UK layout only).
        welcome.navigation.retry()
        // The started intent is read from the rule's context, the app context the welcome screen
        // launched from.
        val intent = shadowOf(cms.context).nextStartedActivity
        assertEquals(DevSettingsActivity::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(DevSettingsActivity::class.java, intent).setup()

        // An empty compose rule attaches to whichever Compose activity is running, here the one
        // built just above; nodes are found by their visible text.
        compose.onNodeWithText("india").performClick()
        compose.onNodeWithText("poland").performClick()

        // Waits for the "sync complete" toast, so the sync requests have been made before the
        // server's request list is read.
        assertEquals("sync complete", StandInCms.awaitMain { ShadowToast.getTextOfLatestToast() })
        assertEquals("poland", cms.developerSettings.getMarket())
        // The space id is read after the change, so it is poland's space, and one of the requests
        // must be a sync under it.
        val space = cms.config().setup.spaceId
        assertTrue(cms.server.requests.any { "spaces/$space/" in it && "/sync" in it })
    }
}
