/*
 * Wraps NotificationManager.notify in a Completable, so nothing is posted until subscription;
 * posting an existing id replaces that notification.
 */
package app.factory

import android.app.Notification
import android.app.NotificationManager
import io.reactivex.Completable

class NotificationPoster(
    private val notificationManager: NotificationManager
){

    fun postNotification(notificationId: Int, notification: Notification): Completable {
        return Completable.fromAction {
            notificationManager.notify(notificationId, notification)
        }
    }
}
