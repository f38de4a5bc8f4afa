/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message is parsed by the injected
 * parser and passed to the promotional handler. Each refreshed token is saved through a token
 * store obtained from a provider. Dependencies are injected in onCreate, so the lateinit fields
 * hold nothing before that call.
 */
package uk.co.renmerex.internationalapp.features.notification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import javax.inject.Inject
import javax.inject.Provider
import logging.Logger
import app.promotion.CexNotificationParser
import app.promotion.PromotionalNotificationHandler
import app.push.FcmTokenStore

class CexFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var fcmTokenRepositoryProvider: Provider<FcmTokenStore>

    @Inject
    lateinit var notificationHandler: PromotionalNotificationHandler

    @Inject
    lateinit var remoteMessageMapper: CexNotificationParser

    override fun onCreate() {
        super.onCreate()
        // Injection runs after super.onCreate and fills all three lateinit fields that the message
        // and token callbacks rely on.
        AndroidInjection.inject(this)
    }

    override fun onDestroy() {
        // The handler is cleared while the service is still alive, before the superclass finishes
        // tearing it down.
        notificationHandler.clear()
        super.onDestroy()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        notificationHandler.handleNotification(remoteMessageMapper.map(message))
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.log("New FCM token received: $token")
        // Provider.get() runs on every new token, so the store is resolved only when a token
        // actually arrives.
        fcmTokenRepositoryProvider.get().saveToken(token)
    }
}
