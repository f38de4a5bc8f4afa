/*
 * Produces a collection status and a display string for one store on the selected tab. The ALL tab
 * gets null. The kerbside tab uses kerbside statuses, and the other tabs use collect statuses.
 * Both paths check the store in the same order and show today's collect hours for an open store.
 */
package app.storefinder2

import app.di.context.ResourceStrings
import app.storemap.CollectionStatus
import app.store.StoreDetails
import uk.co.renmerex.storefindermodule.R
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType

class StoreAvailabilityMapper(private val stringProvider: ResourceStrings, private val formatTodayCollectHoursUseCase: OperatingHoursFormatter) {

    private fun collectStatus(store: StoreDetails): Pair<CollectionStatus, String>? {
        // Order matters: a store that is closed and also not accepting collect reports the closed
        // text, because the open check comes first.
        return when {
            !store.isStoreOpen -> Pair(CollectionStatus.CLOSED_OR_NO_COLLECT, stringProvider.getString(R.string.stores_availability_closed))
            !store.isAcceptingCollect -> Pair(CollectionStatus.CLOSED_OR_NO_COLLECT, stringProvider.getString(R.string.stores_availability_cc_not_accessible))
            store.isStoreOpen -> Pair(CollectionStatus.COLLECT_AVAILABLE, formatTodayCollectHoursUseCase.formatTodayHours(store.collectOperatingHours))
            else -> null
        }
    }

    private fun kerbsideStatus(store: StoreDetails): Pair<CollectionStatus, String>? {
        // Same checks and strings as collectStatus, including the collect operating hours; only
        // the CollectionStatus values differ.
        return when {
            !store.isStoreOpen -> Pair(CollectionStatus.KERBSIDE_CLOSED, stringProvider.getString(R.string.stores_availability_closed))
            !store.isAcceptingCollect -> Pair(CollectionStatus.KERBSIDE_CLOSED, stringProvider.getString(R.string.stores_availability_cc_not_accessible))
            store.isStoreOpen -> Pair(CollectionStatus.KERBSIDE_AVAILABLE, formatTodayCollectHoursUseCase.formatTodayHours(store.collectOperatingHours))
            else -> null
        }
    }

    fun getStatus(store: StoreDetails, selectionType: SelectionType): Pair<CollectionStatus, String>? {
        val isKerbside = selectionType == SelectionType.KERBSIDE_ONLY
        // KERBSIDE_ONLY is included here so kerbside stores pass this check, and only ALL falls
        // outside.
        val isCollectable = selectionType == SelectionType.COLLECT_ONLY || selectionType == SelectionType.CSD_ONLY || selectionType == SelectionType.KERBSIDE_ONLY

        // Example: ALL gives null; COLLECT_ONLY on an open store that accepts collect gives
        // COLLECT_AVAILABLE and today's range.
        return if (!isCollectable) null
        else if (isKerbside) kerbsideStatus(store) else collectStatus(store)
    }
}
