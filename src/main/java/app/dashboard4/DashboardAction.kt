package app.dashboard4

import app.offers.ObnoTia
import app.seasons.Season
import app.state2.Action
import model.Dashboard
import uk.co.renmerex.coremodule.contentful.GenericPopup
import uk.co.renmerex.coremodule.loyalty.model.CardData
import uk.co.renmerex.coremodule.loyalty.model.GameData

/**
 * Sealed class for the Redux actions that update the dashboard state.
 */
sealed class DashboardAction : Action {
    /**
     * Action for changing the first name to the state.
     */
    data class FirstNameChanged(val firstName: String) : DashboardAction()

    /**
     * Action for changing the dashboard to the state.
     */
    data class DashboardChangedAction(val dashboard: Dashboard) : DashboardAction()

    /**
     *Action for the loyalty card data changes
     */
    data class CardChangedAction(val cardData: CardData) : DashboardAction()

    /**
     *Action for the games change
     */
    data class GamesChangedAction(val games: List<GameData>) : DashboardAction()

    /**
     * Action for the season change
     */
    data class SeasonChangedAction(val season: Season?) : DashboardAction()

    /**
     * Action for the delivery card toggle change
     */
    data class DeliveryCardToggleChanged(val isDeliveryCardEnabled: Boolean) : DashboardAction()

    /**
     * Action for digital offers change
     */
    data class ObnoTiaChangedAction(val obnoTia: ObnoTia) : DashboardAction()

    /**
     * Action for setting the name of the accept reward vouchers work
     */
    data class AcceptRewardVouchersWorkNameAction(val name: String) : DashboardAction()

    /**
     * Action for showing the rewards received popup
     */
    data class RewardsReceivedPopupAction(val showPopup: Boolean) : DashboardAction()

    /**
     * Action for triggering a storecard label update
     */
    data class StoreCardLabelChanged(val storeCardLabel: String) : DashboardAction()

    /**
     * Action for showing the marketing popup
     */
    data class MarketingPopupAction(val marketingPopup: GenericPopup.DefaultGenericPopup) : DashboardAction()

    /**
     * Show if the carousel is currently loading
     */
    data class CarouselLoadingAction(val isLoading: Boolean) : DashboardAction()
}
