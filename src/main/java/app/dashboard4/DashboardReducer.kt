/*
 * Turns dashboard actions into new DashboardState values. reduce hands each DashboardAction
 * subtype to a private extension on the current state. Each extension compares the incoming value
 * with the stored field: if they are equal it returns the same instance, otherwise a copy with
 * only that field changed. A dashboard change also rebuilds warmUpUrls through the injected
 * CardIdExtractor, so the two fields always change together.
 */
package app.dashboard4

import app.reducer.CoroutineBlock
import app.state2.Action
import dashboard.CardIdExtractor

/**
 * Reducer that maps dashboard actions to state.
 */
class DashboardReducer(
    private val getUrlsToWarmUpUseCase: CardIdExtractor,
) : CoroutineBlock<DashboardState, Action, DashboardState> {
    /**
     * Actions that are not one of these DashboardAction cases, including actions from other
     * features, take the else branch and leave the state untouched.
     */
    override fun reduce(state: DashboardState, action: Action): DashboardState = when (action) {
        is DashboardAction.FirstNameChanged -> state.reduceFirstNameChanged(action)
        is DashboardAction.DashboardChangedAction -> state.reduceDashboardChanged(action)
        is DashboardAction.CardChangedAction -> state.reduceCardChanged(action)
        is DashboardAction.GamesChangedAction -> state.reduceGamesChanged(action)
        is DashboardAction.SeasonChangedAction -> state.reduceSeasonChanged(action)
        is DashboardAction.DeliveryCardToggleChanged -> state.reduceDeliveryCardToggle(action)
        is DashboardAction.ObnoTiaChangedAction -> state.reduceObnoTiaChanged(action)
        is DashboardAction.AcceptRewardVouchersWorkNameAction -> state.reduceAcceptRewardVouchersWorkName(action)
        is DashboardAction.RewardsReceivedPopupAction -> state.reduceRewardsReceivedPopup(action)
        is DashboardAction.MarketingPopupAction -> state.reduceMarketingPopup(action)
        is DashboardAction.StoreCardLabelChanged -> state.reduceStoreCardLabelChanged(action)
        is DashboardAction.CarouselLoadingAction -> state.reduceCarouselLoading(action)
        else -> state
    }

    /**
     * The popup is compared with !=, so an equal popup keeps the current instance and callers
     * comparing by reference see no change.
     */
    private fun DashboardState.reduceMarketingPopup(action: DashboardAction.MarketingPopupAction): DashboardState =
        if (this.marketingPopupDetails != action.marketingPopup) {
            copy(marketingPopupDetails = action.marketingPopup)
        } else {
            this
        }

    /**
     * A repeated true or false leaves the state as it is, so only a real toggle yields a new
     * state.
     */
    private fun DashboardState.reduceRewardsReceivedPopup(action: DashboardAction.RewardsReceivedPopupAction): DashboardState =
        if (this.showRewardsReceivedPopup != action.showPopup) {
            copy(showRewardsReceivedPopup = action.showPopup)
        } else {
            this
        }

    /**
     * An empty name is stored like any other value; it only equals the default when the state has
     * never been set.
     */
    private fun DashboardState.reduceAcceptRewardVouchersWorkName(action: DashboardAction.AcceptRewardVouchersWorkNameAction): DashboardState =
        if (this.acceptRewardsVoucherWorkName != action.name) {
            copy(acceptRewardsVoucherWorkName = action.name)
        } else {
            this
        }

    private fun DashboardState.reduceFirstNameChanged(action: DashboardAction.FirstNameChanged): DashboardState =
        if (this.firstName != action.firstName) {
            this.copy(firstName = action.firstName)
        } else {
            this
        }

    /**
     * collectCardIds runs only when the dashboard really differs, so dispatching the same
     * Dashboard twice computes warmUpUrls once.
     */
    private fun DashboardState.reduceDashboardChanged(action: DashboardAction.DashboardChangedAction): DashboardState =
        if (this.dashboard != action.dashboard) {
            // warmUpUrls is replaced outright from the new sections, never merged with the
            // previous set.
            this.copy(
                dashboard = action.dashboard,
                warmUpUrls = getUrlsToWarmUpUseCase.collectCardIds(action.dashboard.sections)
            )
        } else {
            this
        }

    private fun DashboardState.reduceCardChanged(action: DashboardAction.CardChangedAction): DashboardState =
        if (this.cardData != action.cardData) {
            this.copy(cardData = action.cardData)
        } else {
            this
        }

    /**
     * List equality is element by element in order, so a fresh list with the same games in the
     * same order keeps the state, while a reordered list counts as a change.
     */
    private fun DashboardState.reduceGamesChanged(action: DashboardAction.GamesChangedAction): DashboardState =
        if (this.games != action.games) {
            this.copy(games = action.games)
        } else {
            this
        }

    /**
     * A null season clears the field, and null followed by null returns the current state.
     */
    private fun DashboardState.reduceSeasonChanged(action: DashboardAction.SeasonChangedAction): DashboardState =
        if (this.season != action.season) {
            this.copy(season = action.season)
        } else {
            this
        }

    private fun DashboardState.reduceDeliveryCardToggle(action: DashboardAction.DeliveryCardToggleChanged): DashboardState =
        if (this.isDeliveryCardEnabled != action.isDeliveryCardEnabled) {
            this.copy(isDeliveryCardEnabled = action.isDeliveryCardEnabled)
        } else {
            this
        }

    private fun DashboardState.reduceObnoTiaChanged(action: DashboardAction.ObnoTiaChangedAction): DashboardState =
        if (this.obnoTia != action.obnoTia) {
            this.copy(obnoTia = action.obnoTia)
        } else {
            this
        }

    private fun DashboardState.reduceStoreCardLabelChanged(action: DashboardAction.StoreCardLabelChanged): DashboardState =
        if (this.storeCardLabel != action.storeCardLabel) {
            this.copy(storeCardLabel = action.storeCardLabel)
        } else {
            this
        }

    /**
     * Loading flips between true and false; repeating the same value produces no new state.
     */
    private fun DashboardState.reduceCarouselLoading(action: DashboardAction.CarouselLoadingAction): DashboardState =
        if (this.isCarouselLoading != action.isLoading) {
            this.copy(isCarouselLoading = action.isLoading)
        } else {
            this
        }
}
