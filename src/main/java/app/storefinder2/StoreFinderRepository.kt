package app.storefinder2

import app.store.StoreDetails
import io.reactivex.Single
import uk.co.renmerex.coremodule.model.CostaLocation
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType

/**
 * Each call returns a Single, so one subscription yields one list of stores for one tab and
 * radius.
 */
interface StoreFinderRepository {

    /**
     * Nearby stores
     * @param mapCentre the centre of the map
     * @param userLocation the user's location, null while it is unknown
     * @param selectionType currently selected tab
     * @param radius the search radius
     */
    fun getStoresNearby(mapCentre: CostaLocation, userLocation: CostaLocation?, selectionType: SelectionType, radius: Double): Single<List<StoreDetails>>
}
