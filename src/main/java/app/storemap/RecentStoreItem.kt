/*
 * Pairs a store with the travel-time text shown next to it.
 */
package app.storemap

import uk.co.renmerex.coremodule.model.OrderStore

data class RecentStoreItem(
    val orderStore: OrderStore,
    val travelTimeDesc: String
)
