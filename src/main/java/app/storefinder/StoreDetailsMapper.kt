/*
 * Turns one content-managed store record and an optional user location into StoreDetails. map
 * converts the record's Coordinates to a CostaLocation for the distance use case and fills the
 * remaining fields from file-private extension functions or fixed values. Distance is computed
 * only when a user location is present.
 */
package app.storefinder

import distance.CalculateDistanceInMetersUseCase
import mapping.Mapper
import store.Coordinates
import store.StoreContentful
import app.store.StoreDetails
import uk.co.renmerex.coremodule.domain.model.StoreAddress
import uk.co.renmerex.coremodule.model.CostaLocation
import uk.co.renmerex.coremodule.storefinder.distance.model.DistanceInMeters
import uk.co.renmerex.coremodule.storefinder.model.OperatingHours

/**
 * Builds store details from content-managed data alone; fields that data lacks get fixed defaults,
 * and the store is always reported as open.
 */
class StoreDetailsMapper(
    private val calculateDistanceInMetersUseCase: CalculateDistanceInMetersUseCase,
) : Mapper<StoreDetailsMapper.Payload, StoreDetails> {

    override fun map(value: Payload): StoreDetails {
        val store = value.storeContentful
        // This conversion feeds only the distance calculation; latitude and longitude are read
        // again from the raw coordinates below.
        val storeLocation = store.location.toCostaLocation()
        return StoreDetails(
            activeFacilities = emptyList(),
            collectOperatingHours = OperatingHours(),
            distanceInMeters = calculateDistance(storeLocation, value.userLocation),
            latitude = store.location.latitude,
            longitude = store.location.longitude,
            isAcceptingCollect = false,
            isCollectStore = false,
            isPreOrderCollect = false,
            isKerbside = false,
            isStoreOpen = true,
            storeAddress = store.toStoreAddress(),
            storeName = store.storeName,
            storeNo8Digit = store.cmsLabel,
            storeOperatingHours = store.toOperatingHours(),
            storeType = store.storeType,
            telephone = "",
        )
    }

    private fun calculateDistance(
        storeLocation: CostaLocation,
        userLocation: CostaLocation?
    ): DistanceInMeters? {
        // A missing user location yields a null distance without calling the use case; when one is
        // present, the user location is passed first and the store second.
        if (userLocation != null) {
            return calculateDistanceInMetersUseCase.calculate(userLocation, storeLocation)
        } else {
            return null
        }
    }

    /**
     * Bundles both inputs because Mapper's map takes a single value.
     */
    data class Payload(
        val storeContentful: StoreContentful,
        val userLocation: CostaLocation?
    )
}

private fun Coordinates.toCostaLocation() = CostaLocation(latitude, longitude)

/**
 * Copies all fourteen open and close fields one to one, without checking or reformatting them.
 */
private fun StoreContentful.toOperatingHours() = OperatingHours(
    openMon = openMon,
    openTue = openTue,
    openWed = openWed,
    openThu = openThu,
    openFri = openFri,
    openSat = openSat,
    openSun = openSun,
    closeMon = closeMon,
    closeTue = closeTue,
    closeWed = closeWed,
    closeThu = closeThu,
    closeFri = closeFri,
    closeSat = closeSat,
    closeSun = closeSun,
)

/**
 * StoreAddress is built from the single storeAddress field alone.
 */
private fun StoreContentful.toStoreAddress() = StoreAddress(storeAddress)
