/*
 * Holds the store finder's shared collaborators plus three per-screen values, and hands all of
 * them to a new StoreFinderViewModel each time create is called. The per-screen values are the
 * tab's selection type, the finder mode and whether a pre-order time was chosen. They arrive
 * through AssistedFactory, so a screen asks that interface for a factory and gives the result to a
 * ViewModelProvider.
 */
package storefinder

import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.location2.LocationUseCase
import app.preorder.IsSwitchingFromCollectPreorderToNowUseCase
import app.schedulers.SchedulerProvider
import app.storefinder2.GetOrderStoreUseCase
import app.storefinder2.NearbyStoresUseCase
import app.storefinder2.SearchRadiusProvider
import app.storefinder2.SelectionTypeLabelMapper
import app.storefinder2.StoreActionButtonsFactory
import app.storefinder2.StoreFinderRepository
import app.storefinder3.StoreFinderViewModel
import storefinder.distance.ErrorMapper
import storefinder.distance.StoreDetailsMapper
import uk.co.renmerex.coremodule.model.CostaLocation
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import uk.co.renmerex.storefindermodule.storefinder.model.StoreFinderMode

/**
 * Builds the store finder's view model for one screen's tab, mode and pre-order choice.
 */
class StoreFinderViewModelFactory(
    private val defaultLocation: CostaLocation,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val nearbyStoresUseCase: NearbyStoresUseCase,
    private val storeFinderRepository: StoreFinderRepository,
    private val searchRadiusProvider: SearchRadiusProvider,
    private val selectionTypeLabelMapper: SelectionTypeLabelMapper,
    private val storeActionButtonsFactory: StoreActionButtonsFactory,
    private val locationUseCase: LocationUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val storeDetailsMapper: StoreDetailsMapper,
    private val errorMapper: ErrorMapper,
    private val isSwitchingFromCollectPreorderToNowUseCase: IsSwitchingFromCollectPreorderToNowUseCase,
    private val getOrderStoreUseCase: GetOrderStoreUseCase,
    private val selectionType: SelectionType,
    private val mode: StoreFinderMode,
    private val isPreOrderTimeSelected: Boolean
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always builds a StoreFinderViewModel. The cast is unchecked, so a
     * request for another class fails only where the result is used. The arguments follow the view
     * model's constructor, not the field order here: selectionType and mode come before the
     * switching use case, and getOrderStoreUseCase comes last.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = StoreFinderViewModel(
        defaultLocation,
        compositeAnalyticsTracker,
        nearbyStoresUseCase,
        storeFinderRepository,
        searchRadiusProvider,
        selectionTypeLabelMapper,
        storeActionButtonsFactory,
        locationUseCase,
        schedulerProvider,
        storeDetailsMapper,
        errorMapper,
        selectionType,
        mode,
        isSwitchingFromCollectPreorderToNowUseCase,
        isPreOrderTimeSelected,
        getOrderStoreUseCase
    ) as T

    /** Gives the factory for the arguments the fragment was started with. */
    fun interface AssistedFactory {
        /**
         * Each call yields a separate factory bound to these three values; every other dependency
         * comes from whatever implements this interface.
         */
        fun create(selectionType: SelectionType, mode: StoreFinderMode, isPreOrderTimeSelected: Boolean): StoreFinderViewModelFactory
    }
}
