/*
 * Turns a received push message into a notification model. A message whose notification block has
 * a non-empty title and body wins first. Next comes a data-only message with a messageId key, and
 * anything else becomes Unknown. Any exception while building, including a failed require check,
 * is logged and also yields Unknown, so the caller always gets a model back.
 */
package app.promotion

import com.google.firebase.messaging.RemoteMessage
import mapping.Mapper
import logging.Logger

class CexNotificationParser : Mapper<RemoteMessage, CexNotification> {

    /**
     * True only when both title and body are non-empty; a missing notification block gives false.
     */
    private fun hasNotificationPayload(value: RemoteMessage) = value.notification?.let { notification ->
        notification.title.isNullOrEmpty().not() && notification.body.isNullOrEmpty().not()
    } ?: false

    private fun isDataMessage(value: RemoteMessage) = value.data.isNotEmpty()
            && value.data.containsKey("messageId")
            && value.notification == null

    private fun createUnknown(notificationId: Int): CexNotification =
        CexNotification.Unknown(notificationId)

    override fun map(value: RemoteMessage): CexNotification {
        // Long.hashCode xors the high and low 32-bit halves of the send time into an Int, so a
        // sentTime of 5 gives 5; Unknown results reuse this same id.
        val notificationId = value.sentTime.hashCode()
        return try {
            when {
                hasNotificationPayload(value) ->
                    CexNotification.Promotional(
                        notificationId = notificationId,
                        title = requireNotNull(value.notification?.title),
                        body = requireNotNull(value.notification?.body)
                    )
                isDataMessage(value) -> {
                    val customActionCode = value.data["customActionCode"]
                    val contentfulEntityId = value.data["pushImageDetails"]
                    // A LANDING_IMG code must come with pushImageDetails, and any other code, or
                    // none, must come without it; a mismatch throws and the message ends as
                    // Unknown.
                    require((customActionCode == "LANDING_IMG" && contentfulEntityId != null) ||
                            (customActionCode != "LANDING_IMG" && contentfulEntityId == null)
                    ) { "Bad landing notification" }

                    CexNotification.Promotional(
                        notificationId = notificationId,
                        messageId = requireNotNull(value.data["messageId"]),
                        title = requireNotNull(value.data["title"]),
                        body = requireNotNull(value.data["body"]),
                        customActionCode = customActionCode,
                        imageUrl = value.data["imageURL"],
                        contentfulEntityId = contentfulEntityId
                    )
                }
                else -> createUnknown(notificationId)

            }
        } catch (e: Exception) {
            Logger.e(e, "Unable to parse notification $value")
            createUnknown(notificationId)
        }
    }
}
