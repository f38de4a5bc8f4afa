/*
 * A named analytics screen with optional string parameters, empty by default.
 */
package tracking

import analytics.LocalizedString

open class TrackingScreen(
    override val value: String,
    override val params: Map<String, String> = emptyMap(),
) : LocalizedString {
    object StoreDetails : TrackingScreen("Store Details")
}
