package app.promotion

import android.app.Notification
import android.graphics.Bitmap
import androidx.core.os.bundleOf
import com.bumptech.glide.RequestManager
import com.garletra.india.R
import jd.l_2
import jd.o_2
import jd.v_2
import campaign.Campaign
import app.factory.NotificationChannelCreator
import app.factory.NotificationFactory
import app.di.context.ResourceStrings
import uk.co.renmerex.datamodule.contentful.NotificationLandingFetcher

class PromotionalNotificationCreator(
    private val glideRequestManager: RequestManager,
    private val notificationFactory: NotificationFactory,
    private val notificationChannelFactory: NotificationChannelCreator,
    private val stringProvider: ResourceStrings,
    private val getContentfulEntryUseCase: NotificationLandingFetcher
) {

    /**
     * Blocks the calling thread until Glide has fetched and decoded the image, and throws if that
     * fails. Returns null when there is no imageUrl.
     */
    private fun loadLargeImage(notification: CexNotification.Promotional): Bitmap? =
        notification.imageUrl?.let { url ->
            glideRequestManager
                .asBitmap()
                .load(url)
                .submit()
                .get()
        }

    /**
     * No landing fetch is made when contentfulEntityId is null.
     */
    private fun fetchContentfulEntry(
        notification: CexNotification.Promotional
    ): l_2<Campaign> {
        return notification.contentfulEntityId?.let { entryId ->
            getContentfulEntryUseCase.fetchLanding(entryId)
        }?: l_2.e()
    }

    /**
     * When both sources report an error, the bitmap error is the one rethrown, and any error
     * aborts building. Otherwise either value may be null.
     */
    private fun zipResults(bitmapResult: o_2<Bitmap>, landingResult: o_2<Campaign?>): Pair<Bitmap?, Campaign?> {
        val error: Throwable? = bitmapResult.d() ?: landingResult.d()
        if (error != null) {
            throw error
        }
        return Pair(bitmapResult.e(), landingResult.e())
    }

    private fun createChannel(channelId: String, channelName: String) {
        notificationChannelFactory.createChannel(channelId, channelName)
    }

    /**
     * The Campaign goes into extras under the key LandingViewModel reads back. A null campaign is
     * stored as null.
     */
    private fun buildNotification(
        notification: CexNotification.Promotional,
        channelId: String,
        pair: Pair<Bitmap?, Campaign?>
    ): Notification = notificationFactory.buildNotification(
        messageId = notification.messageId,
        notificationId = notification.notificationId,
        notificationChannelId = channelId,
        title = notification.title,
        body = notification.body,
        customActionCode = notification.customActionCode,
        notificationExtras = bundleOf(
            "EXTRA_NOTIFICATION_LANDING_DATA" to pair.second),
        largeImage = pair.first
    )

    fun createPromotionalNotification(
        notification: CexNotification.Promotional
    ): v_2<Notification> {
        // The same channelId is used both to create the channel and to build the notification, so
        // the two must stay in step.
        val channelId = stringProvider.getString(R.string.promotion_notification_channel_id)
        val channelName = stringProvider.getString(R.string.promotion_notification_channel_name)

        val loadLargeImage = l_2.g { loadLargeImage(notification) }.i()
        val fetchContentful = l_2.d { fetchContentfulEntry(notification) }.i()

        return v_2.x(
            loadLargeImage,
            fetchContentful,
            ::zipResults
        )
            .h {
                createChannel(channelId, channelName)
            }
            .q { pair ->
                buildNotification(notification, channelId, pair)
            }
    }
}
