/*
 * Defines analytics events in two forms. Fixed taps are singleton objects with no params. Data
 * classes turn their constructor fields into params, so two events with equal fields are equal.
 */
package app.analytics2

import analytics.Event
import formatting.BooleanFormat

open class TrackingEvent constructor(override val value: String, override val params: Map<String, Any?> = emptyMap()) : Event {

    /**
     * Singleton events keep the default empty params map and differ only in their event value
     * string.
     */
    object DeliveryTopCardTap : TrackingEvent("delivery_top_card_dash_tap")
    object ShopTopCardTap : TrackingEvent("shop_top_card_dash_tap")
    object ExpressTopCardTap : TrackingEvent("express_top_card_dash_tap")
    object OpenMap : TrackingEvent("store_details_open_map")
    object OrderHere : TrackingEvent("store_details_order_here")
    object ProfileClicked : TrackingEvent("dashboard_profile_tap")
    object CardsClicked : TrackingEvent("dashboard_cards_tap")
    object UseToPayClicked : TrackingEvent("dashboard_use_to_pay_tap")

    /**
     * The params hold the result of BooleanFormat.toOnOff rather than the raw Boolean.
     */
    data class NotificationsPermission(
        val isAllowed: Boolean
    ) : TrackingEvent(
        value = "notification_permission",
        params = mapOf("permission" to BooleanFormat.toOnOff(isAllowed))
    )

    /**
     * gameId stays an Int inside params, which the Map<String, Any?> value type allows.
     */
    data class GameDashboardTileTap(
        val gameType: String,
        val gameId: Int
    ) : TrackingEvent(
        value = "gamification_tile_dash_tap",
        params = mapOf("gameType" to gameType, "gameId" to gameId)
    )
}
