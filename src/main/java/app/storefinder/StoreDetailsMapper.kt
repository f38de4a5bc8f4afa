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
 * and mobile ordering is always reported as available.
 */
class StoreDetailsMapper(
    private val calculateDistanceInMetersUseCase: CalculateDistanceInMetersUseCase,
) : Mapper<StoreDetailsMapper.Payload, StoreDetails> {

    override fun map(value: Payload): StoreDetails {
        val store = value.storeContentful
        // Converted once so the distance calculation gets the same location type the use case
        // expects.
        val storeLocation = store.location.toCostaLocation()
        return StoreDetails(
            options = emptyList(),
            operatingHours = OperatingHours(),
            distance = calculateDistance(storeLocation, value.userLocation),
            latitude = store.location.latitude,
            longitude = store.location.longitude,
            homeDelivery = false,
            clickAndCollect = false,
            closingSoon = false,
            closed = false,
            mobileOrdering = true,
            address = store.toStoreAddress(),
            storeName = store.storeName,
            cmsLabel = store.cmsLabel,
            newOperatingHours = store.toOperatingHours(),
            openingStatus = store.storeType,
            phoneNumber = "",
        )
    }

    /**
     * Distance is null when the user's location is unknown, so callers must handle a missing
     * distance.
     */
    private fun calculateDistance(
        storeLocation: CostaLocation,
        userLocation: CostaLocation?
    ): DistanceInMeters? {
        if (userLocation != null) {
            return calculateDistanceInMetersUseCase.calculate(userLocation, storeLocation)
        } else {
            return null
        }
    }

    /**
     * userLocation is nullable because the user's position may not be available when mapping.
     */
    data class Payload(
        val storeContentful: StoreContentful,
        val userLocation: CostaLocation?
    )
}

private fun Coordinates.toCostaLocation() = CostaLocation(latitude, longitude)

/**
 * Copies each weekday's open and close value one to one; a swapped day here would show wrong hours
 * silently.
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

private fun StoreContentful.toStoreAddress() = StoreAddress(storeAddress)
