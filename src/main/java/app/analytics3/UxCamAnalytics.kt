/*
 * Forwards the app's analytics tracker calls to UXCam. start builds the recording configuration,
 * registers a verification listener and only then starts the session. The other methods pass on
 * view occlusions, events and screen tags. Once UXCam verifies the key, the current session and
 * user recording links are stored as Crashlytics custom keys, so crash reports carry a path to the
 * recording.
 */
package app.analytics3

import android.view.View
import app.analytics.AnalyticsTracker
import analytics.Event
import analytics.LocalizedString
import logging.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.microsoft.identity.common.internal.providers.oauth2.AuthorizationActivity
import com.uxcam.OnVerificationListener
import com.uxcam.UXCam
import com.uxcam.datamodel.UXCamBlur
import com.uxcam.datamodel.UXCamOccludeAllTextFields
import com.uxcam.datamodel.UXConfig

internal class UxCamAnalytics(
    private val uxCamKey: String,
    private val firebaseCrashlytics: FirebaseCrashlytics,
) : AnalyticsTracker {
    override fun occludeSensitiveViews(vararg views: View) {
        views.forEach { UXCam.occludeSensitiveView(it) }
    }

    override fun start() {
        // Three settings shape the recording: sessions are recorded across multiple sessions, the
        // screen tagged AuthorizationActivity.TAG is blurred with radius 5, and every text field
        // is occluded on all screens.
        val config = UXConfig.Builder(uxCamKey)
            .enableMultiSessionRecord(true)
            .occlusions(
                listOf(
                    UXCamBlur.Builder()
                        .blurRadius(5)
                        .screens(listOf(AuthorizationActivity.TAG))
                        .build(),
                    UXCamOccludeAllTextFields(),
                ),
            )
            .enableAutomaticScreenNameTagging(true)
            .enableImprovedScreenCapture(true)
            .build()

        // Registered before startWithConfiguration, so the listener is already in place when
        // verification for this start reports back.
        UXCam.addVerificationListener(
            object : OnVerificationListener {
                override fun onVerificationSuccess() {
                    val sessionRecordingUrl: String? = UXCam.urlForCurrentSession()
                    // Each link is written only when UXCam returns one; a null skips the call and
                    // leaves any earlier Crashlytics value for that key as it was.
                    if (sessionRecordingUrl != null) {
                        firebaseCrashlytics.setCustomKey(
                            "UXCam: Session Recording link",
                            sessionRecordingUrl,
                        )
                    }

                    val sessionRecordingsUrl: String? = UXCam.urlForCurrentUser()
                    if (sessionRecordingsUrl != null) {
                        firebaseCrashlytics.setCustomKey(
                            "UXCam: User Recordings link",
                            sessionRecordingsUrl,
                        )
                    }
                }

                override fun onVerificationFailed(
                    errorMessage: String,
                ) {
                    // On failure no Crashlytics keys are set; the message is only logged.
                    Logger.log("UxCam verification failed - $errorMessage")
                }
            },
        )

        UXCam.startWithConfiguration(config)
    }

    override fun logEvent(event: Event) {
        // Every param value is sent as its toString, so an Int 3 becomes "3". If two params share
        // a key, toMap keeps the last one.
        UXCam.logEvent(
            event.value,
            event.params
                .map { it.key to it.value.toString() }
                .toMap(),
        )
    }

    override fun tagScreen(screen: LocalizedString) {
        UXCam.tagScreenName(screen.value)
    }
}
