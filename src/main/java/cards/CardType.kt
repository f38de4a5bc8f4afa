package cards

import app.navigation.Destination
import campaign.Campaign
import model.DashboardCard.RouteClickAction
import uk.co.renmerex.coremodule.loyalty.model.GameData

/**
 * What a tap on a dashboard card opens.
 */
sealed class CardType {
    object WebViewCard : CardType()

    data class GameCard(val gameData: GameData) : CardType()

    data class RouteClickCard(val routeClick: RouteClickAction) : CardType()

    data class DestinationCard(val destination: Destination) : CardType()

    data class CampaignCard(val event: Campaign) : CardType()

    companion object {
        /**
         * The tap of a card that names no target of its own, such as the beans card.
         */
        val Default = WebViewCard
    }
}
