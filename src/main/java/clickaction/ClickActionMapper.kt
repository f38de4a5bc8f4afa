package clickaction

import campaign.Campaign
import dashboard.DashboardItem
import model.DashboardCard
import dashboardcard.DashboardClickAction

class ClickActionMapper {
    /**
     * Only RouteClickAction and Campaign are mapped; any other action throws
     * IllegalStateException, which escapes from toDisplayModel.
     */
    private fun toClickAction(action: DashboardCard.CardClickAction): DashboardClickAction {
        return when (action) {
            is DashboardCard.RouteClickAction -> DashboardClickAction.RouteAction(action)
            is Campaign -> DashboardClickAction.CampaignAction(action)
            else -> throw IllegalStateException("Unsupported clickAction")
        }
    }

    /**
     * All other fields are copied unchanged from the card.
     */
    fun toDisplayModel(value: DashboardCard): DashboardItem.BackgroundItem {
        return DashboardItem.BackgroundItem(
            title = value.title,
            url = value.url,
            width = value.width,
            height = value.height,
            description = value.description,
            position = value.position,
            clickAction = toClickAction(value.clickAction)
        )
    }
}
