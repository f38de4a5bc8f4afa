/*
 * Turns a DashboardCard into a BackgroundItem display model by copying its title, subtitle,
 * colours, image and tap event, and mapping its click action to the matching card type.
 */
package clickaction

import campaign.Campaign
import dashboard.DashboardItem
import model.DashboardCard
import cards.CardType as DashboardClickAction

class ClickActionMapper {
    /**
     * Only route click actions and Campaign instances are mapped; any other click action throws
     * IllegalStateException, which propagates out of toDisplayModel.
     */
    private fun toClickAction(action: DashboardCard.CardClickAction): DashboardClickAction {
        return when (action) {
            is DashboardCard.RouteClickAction -> DashboardClickAction.RouteClickCard(action)
            is Campaign -> DashboardClickAction.CampaignCard(action)
            else -> throw IllegalStateException("Unsupported clickAction")
        }
    }

    fun toDisplayModel(value: DashboardCard): DashboardItem.BackgroundItem {
        return DashboardItem.BackgroundItem(
            title = value.title,
            titleColorHex = value.titleColor,
            subtitle = value.subtitle,
            subtitleColorHex = value.subtitleColor,
            imageUrl = value.image,
            tapAnalyticsEvent = value.tapEvent,
            itemType = toClickAction(value.clickAction)
        )
    }
}
