/*
 * Screen events carry string-only params, so DashboardGameShown stores its flag as "true" or
 * "false" under gameShown.
 */
package app.analytics2

import analytics.LocalizedString

open class ScreenEvent constructor(override val value: String, override val params: Map<String, String>) : LocalizedString {

    class DashboardGameShown(gameShown: Boolean) : ScreenEvent(
        value = "Dashboard",
        params = mapOf("gameShown" to gameShown.toString())
    )
}
