/*
 * Drives a store finder screen that combines a map, a bottom sheet list of nearby and recent
 * stores, and location permission handling. Each action is published through a private
 * MutableLiveData and exposed as a read-only, distinctUntilChanged LiveData; one-shot actions are
 * wrapped in Event. Store, location and last-selected-store lookups run on the io scheduler,
 * deliver on the main thread and are held in one CompositeDisposable that is disposed in
 * onCleared. The map centre in latestMapCoordinates and the user position in currentLocation feed
 * every nearby lookup. Setting the nearby store list rebuilds storeList, which also publishes the
 * map markers or the Empty state.
 */
package app.storefinder3

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import app.analytics.SelectionScreenEvent
import app.analytics.StoreFinderEvent
import app.events2.Event
import app.location2.LocationPermissionHandler
import app.location2.LocationUseCase
import logging.Logger
import app.model.converters.toMapMarker
import app.preorder.IsSwitchingFromCollectPreorderToNowUseCase
import app.schedulers.SchedulerProvider
import app.store.StoreDetails
import app.storefinder.R
import app.storefinder2.GetOrderStoreUseCase
import app.storefinder2.NearbyStoresUseCase
import app.storefinder2.SearchRadiusProvider
import app.storefinder2.SelectionTypeLabelMapper
import app.storefinder2.StoreActionButtonsFactory
import app.storefinder2.StoreFinderRepository
import app.storefinder3.StoreAdapterItem.HeaderItem
import app.storefinder3.StoreAdapterItem.RecentStoresItem
import app.storefinder3.StoreAdapterItem.SpacerItem
import app.storefinder3.StoreAdapterItem.StoreItem
import app.storemap.MapAction.CheckLocationPermission
import app.storemap.MapAction.MoveMapToLocation
import app.storemap.MapAction.Reset
import app.storemap.MapAction.SetLocationEnabled
import app.storemap.MapAction.ShowStoreDetails
import app.storemap.MapAction.SwitchStores
import app.storemap.MapState
import app.storemap.MapState.Empty
import app.storemap.MapState.Idle
import app.storemap.MapState.Loading
import app.storemap.MapState.PlayServicesErrorVisibility
import app.storemap.MapState.PreOrderUnavailable
import app.storemap.RecentStoreItem
import analytics.CompositeAnalyticsTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicReference
import storefinder.distance.ErrorMapper
import storefinder.distance.StoreDetailsMapper
import uk.co.renmerex.coremodule.model.CostaLocation
import uk.co.renmerex.coremodule.model.OrderStore
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import uk.co.renmerex.storefindermodule.storefinder.model.StoreFinderMode
import uk.co.renmerex.uimodule.widget.MapMarker

/**
 * Also serves as the permission callback: it hands itself to the view inside
 * CheckLocationPermission, and the location callbacks below arrive on it.
 */
class StoreFinderViewModel(
    private val defaultLocation: CostaLocation,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val getRecentStoresUseCase: NearbyStoresUseCase,
    private val getStoresForMapCentreUseCase: StoreFinderRepository,
    private val getSearchRadiusUseCase: SearchRadiusProvider,
    private val getNearbyStoresHeaderResUseCase: SelectionTypeLabelMapper,
    private val getSelectStoreScreenStatesUseCase: StoreActionButtonsFactory,
    private val getUserLocation: LocationUseCase,
    private val schedulersProvider: SchedulerProvider,
    private val storeUIMapper: StoreDetailsMapper,
    private val throwableToStateMapper: ErrorMapper,
    private val selectionType: SelectionType,
    private val storeFinderMode: StoreFinderMode,
    private val isSwitchingFromCollectPreorderToNowUseCase: IsSwitchingFromCollectPreorderToNowUseCase,
    private val isPreOrderTimeSelected: Boolean,
    private val getSelectedStoreUseCase: GetOrderStoreUseCase
) : ViewModel(), LocationPermissionHandler.PermissionResultCallback {

    /**
     * The user's own position, which stays null until locateUser succeeds. Nearby lookups pass it
     * alongside the map centre, and recent-store lookups fall back to defaultLocation while it is
     * null.
     */
    private var currentLocation: CostaLocation? = null

    private val _errorAndLoadingState = MutableLiveData<Event<MapState>>()
    val errorAndLoadingState: LiveData<Event<MapState>> = _errorAndLoadingState.distinctUntilChanged()

    private val _storeDetails = MutableLiveData<Event<ShowStoreDetails>>()
    val storeDetails: LiveData<Event<ShowStoreDetails>> = _storeDetails.distinctUntilChanged()

    private val _switchStores = MutableLiveData<Event<SwitchStores>>()
    val switchStores: LiveData<Event<SwitchStores>> = _switchStores.distinctUntilChanged()

    private val _moveMapToLocation = MutableLiveData<Event<MoveMapToLocation>>()
    val moveMapToLocation: LiveData<Event<MoveMapToLocation>> = _moveMapToLocation.distinctUntilChanged()

    private val _checkLocationPermission = MutableLiveData<Event<CheckLocationPermission>>()
    val checkLocationPermission: LiveData<Event<CheckLocationPermission>> = _checkLocationPermission.distinctUntilChanged()

    private val _setLocationEnabled = MutableLiveData<Event<SetLocationEnabled>>()
    val setLocationEnabled: LiveData<Event<SetLocationEnabled>> = _setLocationEnabled.distinctUntilChanged()

    private val _storeSelectedByUser = MutableLiveData<Event<Reset>>()
    val storeSelectedByUser: LiveData<Event<Reset>> = _storeSelectedByUser.distinctUntilChanged()

    private val _permissionRationale = MutableLiveData<Event<() -> Unit>>()
    val permissionRationale: LiveData<Event<() -> Unit>> = _permissionRationale.distinctUntilChanged()

    private val _storeScreenStates = MutableLiveData<Array<PageState>>()
    val storeScreenStates: LiveData<Array<PageState>> = _storeScreenStates.distinctUntilChanged()

    private val _searchThisAreaCta = MutableLiveData<Boolean>()
    val searchThisAreaCta: LiveData<Boolean> = _searchThisAreaCta.distinctUntilChanged()

    private val _locateMeCta = MutableLiveData<Boolean>()
    val locateMeCta: LiveData<Boolean> = _locateMeCta.distinctUntilChanged()

    private val _collapsedStoreBar = MutableLiveData<Boolean>()
    val collapsedStoreBar: LiveData<Boolean> = _collapsedStoreBar.distinctUntilChanged()

    private val _collapsedBarTextRes = MutableLiveData<Event<Int>>()
    val collapsedBarTextRes: LiveData<Event<Int>> = _collapsedBarTextRes.distinctUntilChanged()

    private val _titleTextRes = MutableLiveData<Event<Int?>>()
    val titleTextRes: LiveData<Event<Int?>> = _titleTextRes.distinctUntilChanged()

    private val _mapMarkers = MutableLiveData<List<MapMarker>>()
    val mapMarkers: LiveData<List<MapMarker>> = _mapMarkers.distinctUntilChanged()

    /**
     * Starts as an empty list, so code that reads its value before the first fetch sees empty
     * rather than null.
     */
    private val _recentStores = MutableLiveData<List<RecentStoreItem>>(emptyList())

    private val _nearbyStores = MutableLiveData<List<StoreItem>>()

    // Rebuilt whenever the nearby stores change, using the recent stores known at that time
    val storeList: MediatorLiveData<List<StoreAdapterItem>> = MediatorLiveData<List<StoreAdapterItem>>().apply {
        // Only the nearby list is a source here. Recent stores that arrive after the last nearby
        // result are not shown until the next nearby result.
        addSource(_nearbyStores) {
            val recentStores = _recentStores.value ?: emptyList()
            value = buildStoreList(recentStores, it)
        }
    }

    private val _lastSelectedStoreId = MutableLiveData<String>()
    val lastSelectedStoreId: LiveData<String> = _lastSelectedStoreId.distinctUntilChanged()

    private val _searchBarMargin = MutableLiveData<Event<Unit>>()
    val searchBarMargin: LiveData<Event<Unit>> = _searchBarMargin.distinctUntilChanged()

    private val disposables = CompositeDisposable()

    /**
     * The map centre used for the next nearby lookup. It starts at defaultLocation and is replaced
     * by map moves, the location state and setLatestMapCoordinates.
     */
    private val latestMapCoordinates = AtomicReference(defaultLocation)

    /**
     * Sends a screen event for the four listed selection types. For any other type the else branch
     * returns from the whole function, so nothing is tracked.
     */
    fun trackSelectionType() {
        compositeAnalyticsTracker.trackScreen(
            when (selectionType) {
                SelectionType.KERBSIDE_ONLY -> SelectionScreenEvent.KerbsideOnly
                SelectionType.ALL -> SelectionScreenEvent.All
                SelectionType.COLLECT_ONLY -> SelectionScreenEvent.CollectOnly
                SelectionType.CSD_ONLY -> SelectionScreenEvent.CsdOnly
                else -> return
            }
        )
    }

    fun refreshStores() {
        // Idle shows the loading view while the stores are fetched; Loading hides it again.
        _errorAndLoadingState.value = Event(Idle)
        // Recent stores and the last selected store are loaded only when the mode shows recent
        // stores and the selection is not CSD_ONLY. The nearby lookup always runs, using the
        // coordinates stored at the time of the call.
        if (storeFinderMode.shouldShowRecentStores && selectionType != SelectionType.CSD_ONLY) {
            fetchRecentStores()
            fetchLastSelectedStore()
        }
        fetchNearbyStores(latestMapCoordinates.get())
    }

    /**
     * Publishes the stored order store's id, so the list can mark the user's last choice.
     */
    fun fetchLastSelectedStore() {
        disposables.add(
            getSelectedStoreUseCase
                .execute()
                .subscribeOn(schedulersProvider.io)
                .observeOn(schedulersProvider.mainThread)
                .subscribe(
                    { store -> onLastSelectedStoreLoaded(store) },
                    { e -> onLastSelectedStoreError(e) }
                )
        )
    }

    private fun onLastSelectedStoreLoaded(store: OrderStore) {
        _lastSelectedStoreId.value = store.storeId
    }

    private fun onLastSelectedStoreError(e: Throwable) {
        Logger.e(e, "Failed to get the last selected store")
        // On failure an empty id is still posted, so observers receive a value even when the
        // lookup fails.
        _lastSelectedStoreId.value = ""
    }

    /**
     * When location settings are denied or disabled, the map falls back to defaultLocation and
     * location is shown as off.
     */
    override fun onLocationSettingsDenied() {
        setLocationState(false, defaultLocation)
    }

    override fun onGpsUnavailable() {
        _errorAndLoadingState.value =
            Event(PlayServicesErrorVisibility(true))
    }

    override fun onGpsAvailable() {
        _errorAndLoadingState.value =
            Event(PlayServicesErrorVisibility(false))
    }

    override fun onLocationSettingsDisabled() {
        setLocationState(false, defaultLocation)
    }

    /**
     * The map moves only after a location fix arrives. If the fix fails, locateUser falls back to
     * the same state as a denied permission.
     */
    override fun onLocationSettingsEnabled() {
        locateUser { setLocationState(true, it) }
    }

    override fun onSettingsCheckStarted() {}

    override fun onRationaleRequired(retry: () -> Unit) {
        // Hands the view a retry callback so it can repeat the permission request after showing
        // the rationale.
        _permissionRationale.value = Event(retry)
    }

    fun onBottomSheetStateChanged(newState: Int) {
        // The collapsed store bar is shown only when the sheet is fully hidden. Every other sheet
        // state sets false.
        _collapsedStoreBar.value = newState == BottomSheetBehavior.STATE_HIDDEN
    }

    fun setLatestMapCoordinates(location: CostaLocation) {
        latestMapCoordinates.set(location)
    }

    fun requestLocationPermission() {
        _checkLocationPermission.value =
            Event(CheckLocationPermission(this))
    }

    /**
     * The button flag is set at once, while the move waits for the asynchronous location fix.
     */
    fun locateUserAndMove() {
        locateUser { location ->
            _moveMapToLocation.value = Event(MoveMapToLocation(location, true, true))
        }
        _searchThisAreaCta.value = true
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    // Moves the matching nearby store to the top of the list
    fun selectStoreById(storeId: String) {
        // Matches storeNo8Digit case-insensitively and moves the first match to the front. For
        // example, [A, B, C] with C selected becomes [C, A, B]. With no match, or no list yet,
        // nothing changes. Assigning the list rebuilds storeList and the map markers.
        _nearbyStores.value?.let { storesList ->
            val selectedStore = storesList.firstOrNull { it.storeDetails.storeNo8Digit.equals(storeId, ignoreCase = true) }
            selectedStore?.let {
                val stores = storesList.toMutableList()
                stores.remove(it)
                stores.add(0, it)
                _nearbyStores.value = stores.toList()
            }
        }
    }

    fun onMapMoved() {
        _searchThisAreaCta.value = true
    }

    fun onLocateMeClicked() {
        // Sends the no-location event for the current selection type, then posts Reset as a
        // one-shot action.
        trackNoLocation()
        _storeSelectedByUser.value = Event(Reset)
    }

    fun onMapCentreChanged(location: CostaLocation) {
        // The centre must be stored before refreshStores, because the nearby fetch reads it.
        latestMapCoordinates.set(location)
        refreshStores()
        _moveMapToLocation.value = Event(MoveMapToLocation(location, false, true))
    }

    fun onStoreSelected(selectedStore: OrderStore) {
        _switchStores.value = Event(SwitchStores(selectedStore))
    }

    fun onStoreItemSelected(storesItem: StoreDetails) {
        _storeDetails.value = Event(ShowStoreDetails(storesItem))
    }

    fun checkSwitchStore(store: OrderStore) {
        // The use case decides whether the chosen store cannot take the current preorder choice.
        // True posts PreOrderUnavailable for the store, and false posts the switch action.
        disposables.add(
            isSwitchingFromCollectPreorderToNowUseCase.execute(store, isPreOrderTimeSelected)
                .doOnSuccess { isSwitchingFromCollectNowToPreorder ->
                    if (isSwitchingFromCollectNowToPreorder) {
                        _errorAndLoadingState.value = Event(PreOrderUnavailable(store))
                    } else {
                        _switchStores.value = Event(SwitchStores(store))
                    }
                }
                .ignoreElement()
                .subscribe({}, { e -> handleError(e) })
        )
    }

    fun loadStoreScreen() {
        // The search bar margin action is sent only in STORE_FINDER mode.
        if (storeFinderMode == StoreFinderMode.STORE_FINDER) _searchBarMargin.value = Event(Unit)
        // The page states come from the selection type. The given lambda lets those buttons start
        // a new store refresh.
        _storeScreenStates.value = getSelectStoreScreenStatesUseCase.getButtons(selectionType) { refreshStores() }
        _errorAndLoadingState.value = Event(Loading)
        // Asks the view to check location permission. The view's answer returns through the
        // callback methods above, which set the map position and start the first store fetch.
        _checkLocationPermission.value = Event(CheckLocationPermission(this))
        _titleTextRes.value = Event(storeFinderMode.titleTextRes)
    }

    private fun fetchNearbyStores(location: CostaLocation) {
        // The search radius depends on the selection type. Each returned store is mapped to a
        // StoreItem, with the mode deciding whether store details are shown.
        disposables.add(
            getStoresForMapCentreUseCase.getStoresNearby(location, currentLocation, selectionType, getSearchRadiusUseCase.getRadius(selectionType))
                .map { stores ->
                    stores.map {
                        storeUIMapper.map(
                            StoreDetailsMapper.Payload(
                                it,
                                selectionType,
                                storeFinderMode.shouldShowStoreDetails
                            )
                        )
                    }.toList()
                }
                .subscribeOn(schedulersProvider.io)
                .observeOn(schedulersProvider.mainThread)
                .subscribe(
                    { stores -> onNearbyStoresLoaded(stores) },
                    { e -> onNearbyStoresError(e) }
                )
        )
    }

    private fun onNearbyStoresLoaded(stores: List<StoreItem>) {
        // The loading view is hidden first: the rebuild below may post Empty, which must stay.
        _errorAndLoadingState.value = Event(Loading)
        // If storeList has an active observer, this assignment rebuilds it immediately, before the
        // collapsed bar text below is set.
        _nearbyStores.value = stores

        // Reads the recent stores at the moment the result arrives. A null or empty list chooses
        // the nearby-only label.
        fun shouldConcatRecentStores(): Boolean {
            val recentStores = _recentStores.value
            return recentStores != null && recentStores.isNotEmpty()
        }

        if (shouldConcatRecentStores()) {
            _collapsedBarTextRes.value = Event(R.string.recent_and_nearby_stores)
        } else {
            _collapsedBarTextRes.value = Event(getNearbyStoresHeaderResUseCase.getLabelRes(selectionType))
        }

        // After a completed search, the search-this-area button is hidden until the map moves
        // again.
        _searchThisAreaCta.value = false
    }

    private fun onNearbyStoresError(e: Throwable) {
        Logger.e(e, "Failed to get nearby stores with user location")
        // Failures are logged and then mapped to an error state like any other error.
        handleError(e)
    }

    private fun fetchRecentStores() {
        disposables.add(
            getRecentStoresUseCase.getRecentStores(currentLocation ?: defaultLocation, isKerbsideOnly())
                .subscribeOn(schedulersProvider.io)
                .observeOn(schedulersProvider.mainThread)
                .subscribe(
                    { recentStores -> onRecentStoresLoaded(recentStores) },
                    { e -> onRecentStoresError(e) }
                )
        )
    }

    private fun onRecentStoresLoaded(recentStores: List<RecentStoreItem>) {
        _recentStores.value = recentStores
    }

    private fun onRecentStoresError(e: Throwable) {
        Logger.e(e, "Failed to get recent stores with user location")
        // A failed lookup counts as no recent stores, so the combined header is not used.
        _recentStores.value = emptyList()
    }

    private fun handleError(throwable: Throwable) {
        Logger.d(throwable)
        // The mapper turns the throwable into the MapState that the view shows.
        _errorAndLoadingState.value = Event(throwableToStateMapper.map(throwable))
    }

    private fun isKerbsideOnly() = selectionType == SelectionType.KERBSIDE_ONLY

    private fun isCsdOnly() = selectionType == SelectionType.CSD_ONLY

    @SuppressLint("MissingPermission")
    private fun locateUser(onLocationRetrieved: (CostaLocation) -> Unit) {
        Logger.log("locateUser")

        fun onLocationRetrieved(location: CostaLocation) {
            Logger.log("user located")
            onLocationRetrieved.invoke(location)
        }

        fun onLocateUserError(e: Throwable) {
            // This also calls refreshStores, so a failed fix still loads stores around
            // defaultLocation.
            setLocationState(false, defaultLocation)
            Logger.d(e)
        }

        disposables.add(
            getUserLocation
                .execute()
                .subscribeOn(schedulersProvider.io)
                .observeOn(schedulersProvider.mainThread)
                .map { location ->
                    // Remembered as the user's position for later store lookups
                    currentLocation = location
                    location
                }
                .subscribe({ onLocationRetrieved(it) }, { onLocateUserError(it) })
        )
    }

    /**
     * Converts each store's details into a map marker, keeping the list order.
     */
    private fun List<StoreItem>.toMapMarkers(): List<MapMarker> {
        return map { it.storeDetails.toMapMarker() }
    }

    /**
     * The coordinates are stored before refreshStores so the fetch uses this location. The enabled
     * flag drives both the location layer and the locate-me button.
     */
    private fun setLocationState(locationEnabled: Boolean, location: CostaLocation) {
        latestMapCoordinates.set(location)
        refreshStores()
        _setLocationEnabled.value = Event(SetLocationEnabled(locationEnabled))
        _locateMeCta.value = locationEnabled
        _moveMapToLocation.value = Event(MoveMapToLocation(location, true, false))
    }

    /**
     * Called from the storeList source, so the empty check on _nearbyStores reads the same list
     * passed in as nearbyStores. The function also has side effects: it clears the map markers,
     * posts Empty and tracks analytics on empty input, or it publishes markers for the nearby
     * stores.
     */
    private fun buildStoreList(
        recentStores: List<RecentStoreItem>,
        nearbyStores: List<StoreItem>
    ): List<StoreAdapterItem> {
        return if (_nearbyStores.value.isNullOrEmpty()) {
            trackEmptyStores()
            _mapMarkers.value = emptyList()
            _errorAndLoadingState.value = Event(Empty)
            emptyList()
        } else {
            // For example, one recent store and two nearby stores give [SpacerItem,
            // RecentStoresItem, HeaderItem, store1, store2]. With no recent stores, the recent
            // entry is left out.
            mutableListOf<StoreAdapterItem>().apply {
                add(0, SpacerItem)
                if (recentStores.isNotEmpty()) {
                    add(createRecentHeader(recentStores))
                }
                add(createNearbyHeader())
                addAll(nearbyStores)
            }.also {
                _mapMarkers.value = nearbyStores.toMapMarkers()
            }
        }
    }

    private fun createNearbyHeader() = HeaderItem(getNearbyStoresHeaderResUseCase.getLabelRes(selectionType))

    /**
     * The kerbside check comes first, then CSD-only, and every other selection type shares the
     * general event. The two tracking functions below follow the same order.
     */
    private fun trackEmptyStores() =
        compositeAnalyticsTracker.track(
            when {
                isKerbsideOnly() -> StoreFinderEvent.NoCsdStoresShown
                isCsdOnly() -> StoreFinderEvent.NoCsdOnlyStoresShown
                else -> StoreFinderEvent.NoSearchRelatedStoresShown
            }
        )

    private fun createRecentHeader(recentStoreItems: List<RecentStoreItem>) = RecentStoresItem(recentStoreItems)

    fun trackNoLocation() {
        compositeAnalyticsTracker.track(
            when {
                isKerbsideOnly() -> StoreFinderEvent.NoCsdStoresShownNoLocation
                isCsdOnly() -> StoreFinderEvent.NoCsdOnlyStoresShownNoLocation
                else -> StoreFinderEvent.NoSearchRelatedStoresShownNoLocation
            }
        )
    }

    fun trackSelectionShown() {
        compositeAnalyticsTracker.track(
            when {
                isKerbsideOnly() -> StoreFinderEvent.CsdSelectionShown
                isCsdOnly() -> StoreFinderEvent.CsdOnlySelectionShown
                else -> StoreFinderEvent.SearchRelatedSelectionShown
            }
        )
    }
}
