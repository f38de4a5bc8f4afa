/*
 * Maps deeplink route strings to DeeplinkRoute values by exact match, e.g.
 * "dashboard/transactionHistory" gives REWARDS_HISTORY.
 */
package deeplink

import logging.Logger
import mapping.Mapper
import navigation.DeeplinkRoute

class DeeplinkRouteMapper : Mapper<String, DeeplinkRoute?> {
    override fun map(value: String): DeeplinkRoute? =
        when (value) {
            "dashboard" -> DeeplinkRoute.HOME_TAB
            "stores" -> DeeplinkRoute.STORE_FINDER_TAB
            "dashboard/transactionHistory" -> DeeplinkRoute.REWARDS_HISTORY
            "settings/changeEmail" -> DeeplinkRoute.CHANGE_EMAIL
            "rewards" -> DeeplinkRoute.REWARDS_SCREEN
            else -> {
                // Any other string, including a different letter case or a trailing slash, is
                // logged and mapped to null.
                Logger.log("Deeplink route [$value] not supported")
                null
            }
        }

}
