package analytics.screens

import analytics.LocalizedString
import analytics.events.AnalyticsScreenEvent

/**
 * The screens of Your Rewards: its rewards history tab and its orders tab.
 */
sealed class AnalyticsEvents(override val value: String) : LocalizedString {
    override val params: Map<String, String> get() = emptyMap()

    object ScreenEvents : AnalyticsEvents(AnalyticsScreenEvent.PelreMexScreen.value)

    object OrdersScreen : AnalyticsEvents("Order History")

    object OrderHistoryScreenView : AnalyticsEvents(OrdersScreen.value)
}
