/*
 * Feeds intents to CexFirebaseMessagingService the way the messaging library delivers them,
 * through handleIntent on a service Robolectric creates. One test checks that a new token is
 * written to the app_preferences store. The other serves an image from a local HttpServer and
 * checks the posted notification's title, text and big picture. Native graphics mode makes bitmap
 * decoding real, so the picture has true dimensions. receive is shared with other tests and
 * returns the newest posted notification once one appears.
 */
package uk.co.renmerex.internationalapp.features.notification

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import app.storage.FcmTokenStore
import com.sun.net.httpserver.HttpServer
import di.StandInCms.Companion.awaitMain
import java.io.File
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CexFirebaseMessagingServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aNewTokenIsStored() {
        // handleIntent dispatches on the action; this one carries the new token under the "token"
        // extra.
        service().handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "device-token-1"))

        // Reads the value back through FcmTokenStore over the same preferences file, as the app
        // would.
        assertEquals("device-token-1", FcmTokenStore(app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)).value)
    }

    @Test
    fun aMessageWithTitleBodyAndImagePostsItsNotification() {
        // The relative path resolves against the test run's working directory.
        val image = File("src/main/res/drawable/hero_image_default.png").readBytes()
        // Port 0 lets the OS pick a free port, which is read back below through
        // server.address.port.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            // The declared content length equals the byte count; the body is then written and
            // closed, which ends the exchange.
            createContext("/offer.png") { it.sendResponseHeaders(200, image.size.toLong()); it.responseBody.use { body -> body.write(image) } }
            start()
        }
        try {
            val notification = receive(
                "messageId" to "m-1",
                "title" to "Double beans",
                "body" to "All weekend",
                "imageURL" to "http://localhost:${server.address.port}/offer.png",
            )

            assertEquals("Double beans", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
            assertEquals("All weekend", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
            @Suppress("DEPRECATION")
            val picture = notification.extras.getParcelable<Bitmap>(Notification.EXTRA_PICTURE)
            assertNotNull(picture)
            assertEquals(64, picture!!.width)
        } finally {
            // Placed in finally so the server stops even when an assertion fails; 0 means it does
            // not wait for open exchanges.
            server.stop(0)
        }
    }

    private fun service() = Robolectric.buildService(CexFirebaseMessagingService::class.java).create().get()

    companion object {
        /** Hands a data message to the service as the messaging library does, and waits for its notification. */
        fun receive(vararg data: Pair<String, String>): Notification {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // The RECEIVE action is the one handleIntent treats as an incoming message; each pair
            // becomes a string extra in its data.
            val message = Intent("com.google.android.c2dm.intent.RECEIVE")
            data.forEach { (key, value) -> message.putExtra(key, value) }
            Robolectric.buildService(CexFirebaseMessagingService::class.java).create().get().handleIntent(message)
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            // lastOrNull gives null until a notification is posted, which is the state awaitMain
            // waits past.
            return awaitMain { notifications.allNotifications.lastOrNull() }
        }
    }
}
