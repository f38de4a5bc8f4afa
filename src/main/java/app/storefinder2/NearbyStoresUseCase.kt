package app.storefinder2

import app.stores.OrderStoreProvider
import io.reactivex.Single
import uk.co.renmerex.coremodule.model.CostaLocation
import app.storemap.RecentStoreItem

/**
 * Retrieves the stores from [OrderStoreProvider], keeping only Kerbside stores when Kerbside is selected,
 * and maps them into [RecentStoreItem]s.
 */
class NearbyStoresUseCase(
    private val storeRepository: OrderStoreProvider,
    private val orderStoreToRecentStoreItemFactory: OrderStoreToRecentStoreItemFactory
) {

    fun getRecentStores(userLocation: CostaLocation, isKerbside: Boolean): Single<List<RecentStoreItem>> = storeRepository
        .getOrderStores()
        .flattenAsObservable { it }
        .filter { if (isKerbside) it.isKerbside == true else true }
        .map { orderStoreToRecentStoreItemFactory.create(userLocation, it, isKerbside) }
        .toList()
}
