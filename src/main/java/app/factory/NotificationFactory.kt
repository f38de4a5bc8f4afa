/*
 * Builds notifications whose title and body are parsed as HTML and whose tap opens the given
 * activity class. buildNotification picks a style based on whether a bitmap is present and
 * attaches a PendingIntent from createContentIntent, which carries the message id, action code and
 * parcelable data as extras.
 */
package app.factory

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import com.garletra.india.R

class NotificationFactory(
    private val context: Context,
    private val interactionActivityClass: Class<*>
){
    /**
     * Below API 31 FLAG_ONE_SHOT and FLAG_UPDATE_CURRENT are passed, with no mutability flag.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun createContentIntent(
        context: Context, notificationId: Int,
        messageId: String?,
        customActionCode: String?,
        notificationData: Parcelable?
    ): PendingIntent {
        val intent = Intent(context, interactionActivityClass)
        // NEW_TASK lets the activity start from a non-activity context; CLEAR_TOP reuses an
        // instance already in the task and removes the activities above it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        messageId?.let {
            intent.putExtra("messageId", it)
        }
        customActionCode?.let {
            intent.putExtra("customActionCode", it)
        }
        notificationData?.let {
            intent.putExtra("NOTIFICATION_PENDING_INTENT_DATA", it)
        }
        // From API 31 a mutability flag is required, so FLAG_IMMUTABLE is set and ONE_SHOT is
        // dropped, which lets the intent fire more than once.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        }
        // notificationId is the request code, so notifications with different ids get separate
        // PendingIntents, while a repeated id has its extras replaced through FLAG_UPDATE_CURRENT.
        return PendingIntent.getActivity(context, notificationId, intent, flags)
    }

    fun buildNotification(
        messageId: String?,
        notificationId: Int,
        channelId: String,
        title: String,
        body: String,
        customActionCode: String?,
        notificationData: Parcelable?,
        bitmap: Bitmap?
    ): Notification {
        // With a bitmap, the expanded view shows the picture; without one, the full HTML body is
        // shown as big text, and setLargeIcon below receives null.
        val style: NotificationCompat.Style = bitmap?.let {
            NotificationCompat.BigPictureStyle().bigPicture(bitmap)
        } ?: NotificationCompat.BigTextStyle().bigText(HtmlCompat.fromHtml(body, FROM_HTML_MODE_LEGACY))

        return NotificationCompat.Builder(context, channelId)
            .setContentTitle(HtmlCompat.fromHtml(title, FROM_HTML_MODE_LEGACY))
            .setSmallIcon(R.drawable.notification_icon)
            .setLargeIcon(bitmap)
            .setColor(ContextCompat.getColor(context, R.color.notification_color))
            .setContentText(HtmlCompat.fromHtml(body, FROM_HTML_MODE_LEGACY))
            .setStyle(style)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(createContentIntent(context, notificationId, messageId, customActionCode, notificationData))
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .build()
    }

}
