/*
 * Builds a displayable promotional notification by loading the optional large image and the
 * optional campaign together, then handing both to the notification factory. Each source is
 * materialized, so an empty result becomes a completion signal instead of ending the zip early.
 * zipResults rethrows the first error, checking the image before the campaign. The channel is
 * created only after both sources succeed, and before the notification is built.
 */
package app.promotion

import android.app.Notification
import android.graphics.Bitmap
import androidx.core.os.bundleOf
import com.bumptech.glide.RequestManager
import com.garletra.india.R
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Notification as RxNotification
import io.reactivex.rxjava3.core.Single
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
     * Blocks the calling thread on the Glide future until the bitmap is ready, so this must run
     * off the main thread; a null URL yields null, and Maybe.fromCallable then completes empty.
     */
    private fun loadLargeImage(notification: CexNotification.Promotional): Bitmap? =
        notification.imageUrl?.let { url ->
            glideRequestManager
                .asBitmap()
                .load(url)
                .submit()
                .get()
        }

    private fun fetchContentfulEntry(
        notification: CexNotification.Promotional
    ): Maybe<Campaign> {
        // No entity id means no fetch, so the result is an empty Maybe.
        return notification.contentfulEntityId?.let { entryId ->
            getContentfulEntryUseCase.fetchLanding(entryId)
        }?: Maybe.empty()
    }

    private fun zipResults(bitmapResult: RxNotification<Bitmap>, landingResult: RxNotification<Campaign>): Pair<Bitmap?, Campaign?> {
        val error: Throwable? = bitmapResult.error ?: landingResult.error
        if (error != null) {
            throw error
        }
        // A completion-only signal carries no value, so an absent image or campaign arrives here
        // as null.
        return Pair(bitmapResult.value, landingResult.value)
    }

    private fun createChannel(channelId: String, channelName: String) {
        notificationChannelFactory.createChannel(channelId, channelName)
    }

    /**
     * Puts the campaign, possibly null, into the extras under the key LandingViewModel reads back,
     * and passes the bitmap through as well.
     */
    private fun buildNotification(
        notification: CexNotification.Promotional,
        channelId: String,
        pair: Pair<Bitmap?, Campaign?>
    ): Notification = notificationFactory.buildNotification(
        messageId = notification.messageId,
        notificationId = notification.notificationId,
        channelId = channelId,
        title = notification.title,
        body = notification.body,
        customActionCode = notification.customActionCode,
        notificationData = bundleOf(
            "EXTRA_NOTIFICATION_LANDING_DATA" to pair.second),
        bitmap = pair.first
    )

    fun createPromotionalNotification(
        notification: CexNotification.Promotional
    ): Single<Notification> {
        val channelId = stringProvider.getString(R.string.promotion_notification_channel_id)
        val channelName = stringProvider.getString(R.string.promotion_notification_channel_name)

        val loadLargeImage = Maybe.fromCallable { loadLargeImage(notification) }.materialize()
        // defer postpones creating the fetch until subscription, so no request starts until the
        // zip is subscribed.
        val fetchContentful = Maybe.defer { fetchContentfulEntry(notification) }.materialize()

        return Single.zip(
            loadLargeImage,
            fetchContentful,
            ::zipResults
        )
            .doOnSuccess {
                createChannel(channelId, channelName)
            }
            .map { pair ->
                buildNotification(notification, channelId, pair)
            }
    }
}
