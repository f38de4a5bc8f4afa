/*
 * Supplies store finder dependencies. Most methods return their argument unchanged, typed as a
 * narrower interface. Two fixed stubs are also provided: a store-switch checker that always
 * answers false and an order-store source that completes without emitting. The locale code is read
 * from the ContentfulConfig variant, and the default radius and default distance are both fixed at
 * 20.0.
 */
package app.di

import app.storefinder2.GetOrderStoreUseCase
import app.stores.OrderStoreProvider
import app.storefinder2.StoreFinderRepository
import error.ThrowableToFailureMapper
import app.preorder.IsSwitchingFromCollectPreorderToNowUseCase
import io.reactivex.Maybe
import io.reactivex.Single
import store2.EmptyOrderStores
import store2.NearbyStoresRepository
import storefinder.distance.ErrorMapper
import storelocator.ContentfulConfig
import uk.co.renmerex.coremodule.model.OrderStore

class StoreFinderModule {
    /**
     * Emits false for every store and pre-order flag, so a switch from collect pre-order to now is
     * never reported.
     */
    private class NoOpStoreSwitchChecker : IsSwitchingFromCollectPreorderToNowUseCase {
        override fun execute(newStore: OrderStore, isPreOrderTimeSelected: Boolean): Single<Boolean> {
            return Single.just(false)
        }
    }

    fun provideStoreSwitchChecker(): IsSwitchingFromCollectPreorderToNowUseCase {
        return NoOpStoreSwitchChecker()
    }

    fun getVariantCode(variant: ContentfulConfig): String = variant.locale

    /**
     * Returns Maybe.empty() on every call and reads no stored order.
     */
    private class EmptyStoresSource : GetOrderStoreUseCase {
        override fun execute(): Maybe<OrderStore> = Maybe.empty()
    }

    fun provideEmptyStores(): GetOrderStoreUseCase = EmptyStoresSource()

    /**
     * Returns the same NearbyStoresRepository instance, typed as StoreFinderRepository.
     */
    fun provideStoresForMap(getStoresForMapCentreUseCase: NearbyStoresRepository): StoreFinderRepository = getStoresForMapCentreUseCase
    fun provideRecentStores(recentStoresRepository: EmptyOrderStores): OrderStoreProvider = recentStoresRepository
    fun provideDefaultRadius(): Double = 20.0
    fun provideErrorState(throwableToStateMapper: ThrowableToFailureMapper): ErrorMapper = throwableToStateMapper
    fun provideDefaultDistance(): Double = 20.0
}
