package store2

import app.store.StoreDetails
import app.storefinder.StoreDetailsMapper
import app.storefinder2.StoreFinderRepository
import io.reactivex.Single
import store.StoreContentful
import storelocator.StoreLocator
import uk.co.renmerex.coremodule.model.CostaLocation
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType

/**
 * Adapts the store locator's nearby search to the store finder repository contract.
 */
class NearbyStoresRepository(
    private val getStoresUseCase: StoreLocator,
    private val storeContentfulToStoreDomainMapper: StoreDetailsMapper
) : StoreFinderRepository {

    override fun getStoresNearby(
        mapCentre: CostaLocation,
        userLocation: CostaLocation?,
        selectionType: SelectionType,
        radius: Double
    ): Single<List<StoreDetails>> {
        // The search is centred on the map centre. userLocation plays no part in the search and is
        // handed only to the mapper. The locator answers on RxJava 3; its answer is handed on to
        // this RxJava 2 contract through the Reactive Streams publisher both share.
        return Single.fromPublisher(getStoresUseCase
            .findNearby(
                latitude = mapCentre.latitude,
                longitude = mapCentre.longitude
            ).map { mapStores(userLocation, it) }
            .toSingle()
            .toFlowable())
    }

    /**
     * Maps stores one-to-one, keeping their order. Every store gets the same user location, which
     * may be null.
     */
    private fun mapStores(
        location: CostaLocation?,
        list: List<StoreContentful>
    ): List<StoreDetails> = list.map {
        storeContentfulToStoreDomainMapper.map(
            StoreDetailsMapper.Payload(
                storeContentful = it,
                userLocation = location,
            )
        )
    }
}
