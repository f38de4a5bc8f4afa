/*
 * Builds NotificationLandingActivity from a Campaign made in the test. It checks that the Markdown
 * body renders as plain text, that a call to action holding a web link starts a VIEW intent for
 * that link, and that share starts a chooser carrying the campaign's share text and subject.
 * Custom tabs are unavailable and a browser is registered for the link, so the link opens as an
 * ordinary VIEW intent.
 */
package uk.co.renmerex.notificationmodule.domain.notification.landing

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsService
import androidx.test.core.app.ApplicationProvider
import campaign.Campaign
import com.garletra.india.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NotificationLandingActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun rendersTheMarkdownAndOpensAWebCallToActionInTheBrowserAndSharesTheCampaign() {
        // The .invalid top-level name never resolves, so the link is never fetched.
        val menu = "https://menu.stand-in.invalid/winter"
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        // Registers an activity for exactly this VIEW intent, so the call to action's intent
        // resolves to a browser.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(menu)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } },
        )
        val campaign = Campaign(
            "campaign-winter", "Winter warmers", "Spiced **drinks** are [back]($menu).", "http://localhost:1/winter-hero.png",
            "See the menu", null, null, "While stocks last.", menu,
            Campaign.CampaignShare("Share", "Winter warmers", "Spiced drinks are back"),
        )
        val landing = Robolectric.buildActivity(
            NotificationLandingActivity::class.java, NotificationLandingActivity.createIntent(app, campaign),
        ).setup().get()
        ShadowLooper.idleMainLooper()
        // The ** emphasis markers and the [text](link) syntax are stripped, leaving only their
        // text: "Spiced drinks are back."
        assertEquals("Spiced drinks are back.", landing.findViewById<TextView>(R.id.body).text.toString())

        landing.findViewById<TextView>(R.id.ctaButton).performClick()
        ShadowLooper.idleMainLooper()
        // The call to action starts a VIEW on the menu link itself.
        assertEquals(Uri.parse(menu), shadowOf(app).nextStartedActivity.data)

        landing.findViewById<android.view.View>(R.id.share).performClick()
        // Advances the main looper by 300 ms, so share work posted with a delay has run.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        @Suppress("DEPRECATION")
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The text and subject come from the CampaignShare's third and second values.
        assertEquals("Spiced drinks are back", share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString())
        assertEquals("Winter warmers", share.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
