/*
 * Models dashboard list entries as a sealed hierarchy: a carousel of background cards, a beans
 * card with stamp counts and layout sizes, plain and inverse segment text, a game card and a
 * titled animation. AnimatedItem lets an entry expose an animation file, and PlayEvent carries
 * whether it should play.
 */
package dashboard

import analytics.Event as AnalyticsEvent
import cards.CardType as ItemType
import rewards.RewardItem
import uk.co.renmerex.coremodule.loyalty.model.GameData

sealed class DashboardItem {

    /**
     * Base equality compares only the runtime class; each shown subclass is a data class, which
     * generates its own equals and hashCode from constructor properties.
     */
    override fun equals(other: Any?) =
            if (this === other) true else javaClass == other?.javaClass

    override fun hashCode() = javaClass.hashCode()

    interface AnimatedItem {

        val animationFile: Int

        data class PlayEvent(val shouldPlay: Boolean)
    }

    data class DashboardCarousel(val carouselCards: List<BackgroundItem>): DashboardItem()

    data class BackgroundItem(
            val title: String,
            val titleColorHex: String,
            val subtitle: String,
            val subtitleColorHex: String,
            val imageUrl: String,
            val tapAnalyticsEvent: AnalyticsEvent?,
            val itemType: ItemType
    ): DashboardItem(), OfferListItem

    data class BeansItem(
            val stamps: Int,
            val beansScheme: Int,
            val beans: List<RewardItem>,
            val stampsInnerMargin: Int,
            val cupMarginTop: Int,
            val stampsMarginTop: Int,
            val beansTextSize: Int,
            val totalTextSize: Int,
            val cardSidesMargin: Int,
            val cupHeight: Int,
            val guidelinePos: Int): DashboardItem() {
        /**
         * Declared in the body, so itemType stays out of the generated equals, hashCode, copy and
         * toString and is always Default.
         */
        val itemType: ItemType = ItemType.Default
    }

    data class SegmentItem(val segmentText: String) : DashboardItem()

    data class InverseSegmentItem(val segmentText: String) : DashboardItem()

    data class CommonGameItem(val gameData: GameData, val imageUrl: String, val cardTitle: String) : DashboardItem() {
        val itemType: ItemType = ItemType.Default
    }

    data class SimpleAnimationItem(
            val titleRes: Int,
            val titleColorRes: Int,
            val subtitleRes: Int,
            val subtitleColorRes: Int,
            val backgroundColor: Int,
            override val animationFile: Int
    ): DashboardItem(), AnimatedItem {
        val itemType: ItemType = ItemType.Default
    }
}
