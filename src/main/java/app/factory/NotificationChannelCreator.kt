/*
 * Creates a default-importance notification channel when the injected SDK version is Android O or
 * later.
 */
package app.factory

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.NotificationManager.IMPORTANCE_DEFAULT
import android.os.Build

class NotificationChannelCreator(
    private val notificationManager: NotificationManager,
    private val sdkVersion: Int
){

    @SuppressLint("NewApi")
    fun createChannel(channelId: String, channelName: String) {
        // Below O there are no channels, so the call is skipped; the check uses the injected
        // value, not Build.VERSION.
        if (sdkVersion >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(channelId, channelName, IMPORTANCE_DEFAULT)
            )
        }
    }
}
