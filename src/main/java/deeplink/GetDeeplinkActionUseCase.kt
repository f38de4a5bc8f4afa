/*
 * Chooses the start destination from the pending deeplink route and consumes that route, so it is
 * acted on only once.
 */
package deeplink

import app.splash.Destination
import app.splash.DestinationResolver
import navigation.DeeplinkRoute

class GetDeeplinkActionUseCase (private val deeplinkRouteStorage: DeeplinkRouteStorage) : DestinationResolver {
    override fun execute(): Destination =
        when (deeplinkRouteStorage.takePendingRoute()) {
            DeeplinkRoute.CHANGE_EMAIL -> Destination.ChangeEmail
            DeeplinkRoute.HOME_TAB -> Destination.Default
            DeeplinkRoute.STORE_FINDER_TAB -> Destination.Store
            DeeplinkRoute.REWARDS_SCREEN -> Destination.Rewards
            DeeplinkRoute.REWARDS_HISTORY -> Destination.RewardsHistory
            else -> Destination.Default
        }
}
