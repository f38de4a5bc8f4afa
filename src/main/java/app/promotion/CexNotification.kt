/*
 * Models an incoming push as either a displayable promotional message with text, an optional image
 * link and a routing code, or an unknown message kept only by its identifier.
 */
package app.promotion

sealed class CexNotification(private val id: Int) {
    abstract val notificationId: Int

    data class Promotional(
        override val notificationId: Int,
        val messageId: String? = null,
        val title: String,
        val body: String,
        val customActionCode: String? = null,
        val imageUrl: String? = null,
        val contentfulEntityId: String? = null
    ) : CexNotification(notificationId)

    data class Unknown(override val notificationId: Int) :
        CexNotification(notificationId)
}
