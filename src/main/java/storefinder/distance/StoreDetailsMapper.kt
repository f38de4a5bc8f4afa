/*
 * Turns a store and its selection context into a store finder list item. map chooses a driving or
 * walking distance pair depending on whether the selection is kerbside only. It then fills the
 * item with the joined address, the collect status, a name extended with the first address line,
 * and the original store. All collaborators are read-only vals, so one instance keeps no state
 * between calls.
 */
package storefinder.distance

import app.di.context.ResourceStrings
import app.storefinder2.DrivingDistanceFormatter
import app.storefinder2.StoreAvailabilityMapper
import app.storefinder3.StoreAdapterItem
import app.store.StoreDetails
import distance.DrivingDistanceMapper
import distance.WalkableDistanceMapper
import mapping.Mapper
import resources.StringRes
import uk.co.renmerex.coremodule.domain.model.StoreAddress
import uk.co.renmerex.coremodule.storefinder.distance.model.DistanceInMeters
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType

class StoreDetailsMapper(
    private val distanceToWalkableDistanceMapper: WalkableDistanceMapper,
    private val distanceToDrivingDistanceMapper: DrivingDistanceMapper,
    private val durationToDaysHoursMins: DurationFormatter,
    private val getDrivingDescUseCase: DrivingDistanceFormatter,
    private val stringProvider: ResourceStrings,
    private val getCurrentCollectStatusUseCase: StoreAvailabilityMapper,
) : Mapper<StoreDetailsMapper.Payload, StoreAdapterItem.StoreItem> {

    data class Payload(
        val store: StoreDetails,
        val selectionType: SelectionType,
        val shouldShowStoreDetails: Boolean,
    )

    override fun map(value: Payload): StoreAdapterItem.StoreItem {
        val store = value.store
        /**
         * A store with no distance leaves both distance and walkingTime null. KERBSIDE_ONLY uses
         * the driving distance and description, and every other selection type uses the walking
         * distance and time.
         */
        val distance = store.distanceInMeters?.let { distanceInMeters ->
            if (value.selectionType == SelectionType.KERBSIDE_ONLY) {
                drivingDistanceAndDescription(distanceInMeters)
            } else {
                walkingDistanceAndTime(distanceInMeters)
            }
        }


        /**
         * Pair.first is the distance text and second is the time or driving description. The
         * formatted address fills time, and shouldShowStoreDetails is passed through unchanged.
         */
        return StoreAdapterItem.StoreItem(
            walkingTime = distance?.second,
            distance = distance?.first,
            time = formatAddress(store.storeAddress),
            collectStatus = getCurrentCollectStatusUseCase.getStatus(store, value.selectionType),
            name = formatStoreName(store.storeName, store.storeAddress),
            storeDetails = store,
            isWalkingStore = value.shouldShowStoreDetails
        )
    }

    /**
     * Blank parts are dropped before joining, so "A", "", "", "C", "D" becomes "A, C, D".
     */
    private fun formatAddress(storeAddress: StoreAddress): String = listOf(
        storeAddress.addressLine1,
        storeAddress.addressLine2,
        storeAddress.addressLine3,
        storeAddress.city,
        storeAddress.postCode,
    ).filter { it.isNotBlank() }.joinToString()

    /**
     * Appends " - " and the first address line when that line is not blank, otherwise returns the
     * bare store name.
     */
    private fun formatStoreName(storeName: String, storeAddress: StoreAddress): String {
        val storeAddressLine1: String? = storeAddress.addressLine1.takeIf { it.isNotBlank() }
        return storeAddressLine1?.let { "$storeName - $it" } ?: storeName
    }

    /**
     * The driving distance text and its description both come from the same mapped DrivingDistance
     * value.
     */
    private fun drivingDistanceAndDescription(distanceInMeters: DistanceInMeters): Pair<String, String> {
        val drivingDistance = distanceToDrivingDistanceMapper.map(distanceInMeters)
        val distanceString = formatDistance(drivingDistance.formattedDistance)
        val drivingDescription = getDrivingDescUseCase.format(drivingDistance)
        return Pair(distanceString, drivingDescription)
    }

    /**
     * Walking time is the DurationFormatter text inserted into the WALKING_TIME string resource.
     */
    private fun walkingDistanceAndTime(distanceInMeters: DistanceInMeters): Pair<String, String> {
        val walkingDistance = distanceToWalkableDistanceMapper.map(distanceInMeters)
        val distanceString = formatDistance(walkingDistance.formattedDistance)
        val walkingTimeString = stringProvider.getString(
            StringRes.WALKING_TIME,
            durationToDaysHoursMins.format(walkingDistance.walkingTime),
        )
        return Pair(distanceString, walkingTimeString)
    }

    /**
     * Both branches share this wrapper, which inserts the already formatted distance into the
     * DISTANCE string resource.
     */
    private fun formatDistance(formattedDistance: String) =
        stringProvider.getString(StringRes.DISTANCE, formattedDistance)
}
