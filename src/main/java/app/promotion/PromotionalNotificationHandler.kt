/*
 * Reacts to a parsed notification. Promotional ones are built on the io scheduler and posted from
 * the main thread, and any failure is logged and swallowed. Unknown ones are only logged. Each
 * subscription is kept in a shared CompositeDisposable.
 */
package app.promotion

import android.app.Notification
import app.factory.NotificationPoster
import logging.Logger
import app.schedulers.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.disposables.CompositeDisposable

class PromotionalNotificationHandler(
    private val notificationDispatcher: NotificationPoster,
    private val promotionalNotificationCreator: PromotionalNotificationCreator,
    private val schedulers: SchedulerProvider
) {
    private val disposables = CompositeDisposable()

    /**
     * Wraps the poster's result in a new Completable that completes or errors when that result
     * does, which gives flatMapCompletable the CompletableSource it needs.
     */
    private fun dispatchNotification(
        notificationId: Int,
        notification: Notification
    ): CompletableSource =
        notificationDispatcher.postNotification(notificationId, notification)
            .let { posting -> Completable.create { emitter -> posting.subscribe(emitter::onComplete, emitter::onError) } }

    private fun logError(e: Throwable) {
        Logger.e(e, "Could not handle promotional notification")
    }

    fun clear() {
    }

    fun handleNotification(cexNotification: CexNotification) {
        // Inside run, this is the notification, so notificationId below resolves to its id and is
        // reused when posting.
        cexNotification.run {
            when (this) {
                is CexNotification.Promotional -> {
                    // onErrorComplete after doOnError keeps a failed build or post from reaching
                    // RxJava's global error handler through the handler-less subscribe.
                    promotionalNotificationCreator.createPromotionalNotification(this)
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.mainThread())
                        .flatMapCompletable { notification ->
                            dispatchNotification(notificationId, notification)
                        }
                        .doOnError(::logError)
                        .onErrorComplete()
                        .subscribe()
                        .also { disposables.add(it) }
                }

                is CexNotification.Unknown -> {
                    Logger.w("Unknown notification received")
                }
            }
        }

    }
}
