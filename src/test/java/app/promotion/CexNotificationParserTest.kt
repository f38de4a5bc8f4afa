/*
 * Checks which data messages CexNotificationParser maps to a promotional notification. Messages
 * are built from string pairs, and only one carrying messageId, customActionCode LANDING_IMG and
 * pushImageDetails together becomes Promotional, with pushImageDetails as its entity id.
 */
package app.promotion

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CexNotificationParserTest {
    private val parser = CexNotificationParser()

    /**
     * RemoteMessage reads its data from the bundle's string entries, so each pair becomes one data
     * field.
     */
    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } })

    @Test
    fun aDataMessageWithoutItsIdOrWithAMismatchedCampaignIsUnknown() {
        val text = arrayOf("title" to "Title", "body" to "Body")
        assertTrue(parser.map(message(*text)) is CexNotification.Unknown)
        // Each of these three lacks one of the three keys, so each maps to Unknown.
        assertTrue(parser.map(message("messageId" to "1", *text, "customActionCode" to "LANDING_IMG")) is CexNotification.Unknown)
        assertTrue(parser.map(message("messageId" to "1", *text, "pushImageDetails" to "campaign")) is CexNotification.Unknown)

        val landing = parser.map(message("messageId" to "1", *text, "customActionCode" to "LANDING_IMG", "pushImageDetails" to "campaign"))
        assertEquals("campaign", (landing as CexNotification.Promotional).contentfulEntityId)
    }
}
