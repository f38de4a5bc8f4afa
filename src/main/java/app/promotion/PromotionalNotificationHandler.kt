package app.promotion

import android.app.Notification
import app.factory.NotificationPoster
import logging.Logger
import app.schedulers.SchedulerProvider
import jd.f_2
import kd.b_2

class PromotionalNotificationHandler(
    private val notificationDispatcher: NotificationPoster,
    private val promotionalNotificationCreator: PromotionalNotificationCreator,
    private val schedulers: SchedulerProvider
) {
    private val disposables = b_2()

    private fun dispatchNotification(
        notificationId: Int,
        notification: Notification
    ): f_2 =
        notificationDispatcher.postNotification(notificationId, notification)

    private fun logError(e: Throwable) {
        Logger.e(e, "Could not handle promotional notification")
    }

    fun clear() {
    }

    /**
     * Promotional messages are built and posted as notifications, while Unknown ones are only
     * logged and never shown.
     */
    fun handleNotification(cexNotification: CexNotification) {
        cexNotification.run {
            when (this) {
                is CexNotification.Promotional -> {
                    // Any error from building or posting goes to logError. The posted notification
                    // reuses the id assigned during parsing.
                    promotionalNotificationCreator.createPromotionalNotification(this)
                        .w(schedulers.io())
                        .r(schedulers.mainThread())
                        .k { notification ->
                            dispatchNotification(notificationId, notification)
                        }
                        .i(::logError)
                        .o()
                        .r()
                        .also { disposables.c(it) }
                }

                is CexNotification.Unknown -> {
                    Logger.w("Unknown notification received")
                }
            }
        }

    }
}
