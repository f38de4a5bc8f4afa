package app.storefinder3

import androidx.annotation.StringRes
import app.store.StoreDetails
import app.storemap.CollectionStatus
import app.storemap.RecentStoreItem

/**
 * The rows of the store list: a spacer, headers, the recent stores strip and the stores.
 */
sealed class StoreAdapterItem {
    object SpacerItem : StoreAdapterItem()

    data class HeaderItem(@StringRes val textRes: Int) : StoreAdapterItem()

    data class RecentStoresItem(val items: List<RecentStoreItem>) : StoreAdapterItem()

    /**
     * A store row: its name, address line, walking or driving time, distance, today's status with its
     * text (none for the ALL tab), and whether it is a walking row whose tap opens the store's details.
     */
    data class StoreItem(
        val walkingTime: String?,
        val distance: String?,
        val time: String,
        val collectStatus: Pair<CollectionStatus, String>?,
        val name: String,
        val storeDetails: StoreDetails,
        val isWalkingStore: Boolean
    ) : StoreAdapterItem()
}
