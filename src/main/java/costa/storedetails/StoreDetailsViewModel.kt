/*
 * Holds the store being shown and publishes it two ways: a StateFlow of view state for rendering,
 * and LiveData of one-off events wrapped in Event for navigation and messages. updateStore must
 * run first, because openMap, switchStore and the facilities logic all read the lateinit store.
 * Each updateStore pushes a new display state and then a facilities event. clearEvent swaps the
 * latest event for Reset once the UI has handled it.
 */
package costa.storedetails

import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.converters.toOrderStore
import app.store.StoreDetails
import app.events2.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.analytics2.TrackingEvent
import tracking.TrackingScreen
import uk.co.renmerex.coremodule.domain.model.StoreAddress
import uk.co.renmerex.coremodule.model.OrderStore
import uk.co.renmerex.coremodule.storefinder.model.OperatingHours

class StoreDetailsViewModel constructor(
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker
) : ViewModel() {

    sealed interface ViewState {
        object Idle : ViewState
        data class DisplayStoreDetails(
            val storeDomain: StoreDetails,
            val showOrderHereButton: Boolean,
            val storeNameAndAddress: Pair<String, StoreAddress>,
            val operatingHours: OperatingHours
        ) : ViewState
    }

    sealed interface StoreDetailsEvent {
        object Initial : StoreDetailsEvent
        object Reset : StoreDetailsEvent
        object NoFacilities : StoreDetailsEvent
        data class ShowFacilities(
            val facilitiesText: String
        ) : StoreDetailsEvent

        data class OpenMapApp(
            val latitude: String,
            val longitude: String,
            val postCode: String,
            val storeAddress: String
        ) : StoreDetailsEvent

        data class SwitchStore(val selectedStore: OrderStore) : StoreDetailsEvent
    }

    /**
     * Assigned only in updateStore; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var store: StoreDetails

    private val mutableState = MutableStateFlow<ViewState>(ViewState.Idle)
    val stateFlow: StateFlow<ViewState> = mutableState.asStateFlow()

    /**
     * Starts at Initial so observers get a value at once; each later assignment overwrites
     * whatever event was pending.
     */
    private val mutableEvents = MutableLiveData<Event<StoreDetailsEvent>>(
        Event(StoreDetailsEvent.Initial)
    )
    val events: LiveData<Event<StoreDetailsEvent>> = mutableEvents

    /**
     * Runs once per ViewModel instance, so the screen is tracked at creation, not on each store
     * update.
     */
    init {
        compositeAnalyticsTracker.trackScreen(TrackingScreen.StoreDetails)
    }

    fun openMap() {
        compositeAnalyticsTracker.trackEvent(TrackingEvent.OpenMap)
        // If addressLine1 is blank, addressLine2 is used instead.
        val formattedePlacesAddress = getDisplayAddress(store.storeAddress)
        mutableEvents.value = Event(
            StoreDetailsEvent.OpenMapApp(
                store.latitude.toString(),
                store.longitude.toString(),
                store.storeAddress.postCode,
                formattedePlacesAddress,
            )
        )
    }

    fun switchStore() {
        // The event fires only when the store is a collect store, open and accepting collect;
        // otherwise nothing is tracked or emitted.
        if (canPlaceOrder()) {
            compositeAnalyticsTracker.trackEvent(TrackingEvent.OrderHere)
            val orderStore = store.toOrderStore()
            mutableEvents.value = Event(StoreDetailsEvent.SwitchStore(orderStore))
        }
    }

    /**
     * LiveData redelivers its latest value to new observers, so replacing it with Reset keeps a
     * handled event from firing again.
     */
    fun clearEvent() {
        mutableEvents.value = Event(StoreDetailsEvent.Reset)
    }

    fun updateStore(store: StoreDetails) {
        // Must be set before the state update, since canPlaceOrder and emitFacilities read this
        // field.
        this.store = store
        mutableState.update {
            // showOrderHereButton uses the same check that switchStore applies, so the button
            // matches what the action allows.
            ViewState.DisplayStoreDetails(
                store,
                canPlaceOrder(),
                store.storeName to store.storeAddress,
                store.storeOperatingHours,
            )
        }
        // Each update emits exactly one of ShowFacilities or NoFacilities, replacing any pending
        // event.
        emitFacilities()
    }

    private fun emitFacilities() {
        // joinToString uses ", " by default, so facilities A and B become "A, B".
        if (isNotExpressStore() && store.activeFacilities.isNotEmpty()) {
            val facilitiesList = store.activeFacilities.joinToString()
            mutableEvents.value = Event(StoreDetailsEvent.ShowFacilities(facilitiesList))
        } else {
            mutableEvents.value = Event(StoreDetailsEvent.NoFacilities)
        }
    }

    // Falls back to the second address line when the first one is blank.
    private fun getDisplayAddress(storeAddress: StoreAddress): String =
        if (storeAddress.addressLine1.isBlank()) storeAddress.addressLine2 else storeAddress.addressLine1

    /**
     * Exact, case-sensitive match; any other name counts as not express.
     */
    private fun isNotExpressStore(): Boolean = store.storeType.name != "COSTA EXPRESS"

    /**
     * Infix and does not short-circuit, so all three flags are read; all must be true.
     */
    private fun canPlaceOrder() = store.isCollectStore and store.isStoreOpen and store.isAcceptingCollect
}
