/*
 * Follows the screens one at a time: each activity is built from the intent the previous one
 * started, and the main looper is idled twenty times before its texts are read and its window is
 * drawn. The loop ends when no activity has been started, after ten screens, or when an activity
 * cannot be built. Both servers are shut down at the end.
 */
package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import loyalty.server.LoyaltyServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import app.content.ContentfulModule
import standin.contentful.ContentfulStandInServer

/**
 * The start command (README): starts the stand-in servers, points the app's settings at them, then
 * starts the app as Android would under Robolectric (the manifest's Application, then its launcher
 * activity) and follows each activity the app starts, printing each screen's visible texts and
 * writing a PNG of it to target/screens/. It asserts nothing. Not part of the test run; start it with
 * `mvn -B test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val loyalty = LoyaltyServer().start()
        val content = ContentfulStandInServer().start()
        System.setProperty(ContentfulModule.ENDPOINT_PROPERTY, content.endpoint)
        // Written before any activity is built, so the loyalty base URL is already in
        // "network_settings" when the app first reads it.
        app.getSharedPreferences("network_settings", 0).edit().putString("loyalty_api_base_url", loyalty.baseUrl).commit()
        println("Loyalty API stand-in: ${loyalty.baseUrl}; CMS stand-in: ${content.endpoint}")
        println("Application: ${app.javaClass.name}")

        val screens = File("target/screens").apply { mkdirs() }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var step = 1
        // The cap of 10 ends a run in which the screens keep starting one another.
        while (intent != null && step <= 10) {
            val name = intent.component!!.className
            // Any Throwable while building, such as a failed inject, ends the run with a printed
            // line instead of failing the test.
            val activity = try {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
            } catch (e: Throwable) {
                println("== $step. $name can't be shown: $e")
                break
            }
            // Twenty rounds of idling with a 20 ms sleep each give background work about 400 ms to
            // post its results back.
            repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
            println("== $step. ${activity.javaClass.name}")
            texts(activity.window.decorView).forEach { println("   $it") }
            // For example, step 2 with an activity named HomeActivity gives "2-HomeActivity.png".
            val png = File(screens, "$step-${activity.javaClass.simpleName}.png")
            write(activity.window.decorView, png)
            println("   (${png.path})")
            // Null when the activity started nothing, which ends the loop.
            intent = shadowOf(app).nextStartedActivity
            step++
        }
        loyalty.close()
        content.stop()
    }

    /**
     * Walks the tree depth-first in child order and skips hidden views along with their children.
     * A TextView's text comes before its content description, and a ViewGroup is only walked
     * through, so its own description is never read.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        view.contentDescription?.isNotBlank() == true -> listOf("[${view.contentDescription}]")
        else -> emptyList()
    }

    private fun write(root: View, file: File) {
        // Bitmap.createBitmap rejects a width or height of zero, which a view that was never laid
        // out would have.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
