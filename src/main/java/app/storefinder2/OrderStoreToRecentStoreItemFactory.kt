/*
 * Builds a RecentStoreItem that pairs a store with its travelTime text. The distance in meters
 * from user to store is mapped and formatted by the driving pair for kerbside, else by the walking
 * pair.
 */
package app.storefinder2

import app.storemap.RecentStoreItem
import distance.CalculateDistanceInMetersUseCase
import distance.DrivingDistanceMapper
import distance.WalkableDistanceMapper
import uk.co.renmerex.coremodule.model.CostaLocation
import uk.co.renmerex.coremodule.model.OrderStore

/**
 * A recent store with how far it is from the user: the drive for kerbside, else the walk.
 */
class OrderStoreToRecentStoreItemFactory(
    private val calculateDistanceInMetersUseCase: CalculateDistanceInMetersUseCase,
    private val walkableDistanceMapper: WalkableDistanceMapper,
    private val walkableDistanceFormatter: WalkableDistanceFormatter,
    private val drivingDistanceMapper: DrivingDistanceMapper,
    private val drivingDistanceFormatter: DrivingDistanceFormatter
) {
    fun create(userLocation: CostaLocation, orderStore: OrderStore, isKerbside: Boolean): RecentStoreItem {
        // The store's latitude and longitude become a CostaLocation, so both points go through the
        // same distance calculation.
        val distance = calculateDistanceInMetersUseCase.calculate(userLocation, CostaLocation(orderStore.storeLat, orderStore.storeLon))
        // Only isKerbside chooses the mapper and formatter pair; the distance is computed the same
        // way in both cases.
        val travelTime = if (isKerbside) {
            drivingDistanceFormatter.format(drivingDistanceMapper.map(distance))
        } else {
            walkableDistanceFormatter.format(walkableDistanceMapper.map(distance))
        }
        return RecentStoreItem(orderStore, travelTime)
    }
}
