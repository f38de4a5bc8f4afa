/*
 * Shows one store's details: a map centred on the store with a single marker, the name and address
 * lines, facilities and a week of opening hours, plus buttons for directions and for ordering
 * there. The store arrives as a parcelable extra written by createIntent and is handed to
 * StoreDetailsViewModel in onCreate. The view model then drives the screen through two channels: a
 * state flow whose DisplayStoreDetails state fills in the content, and an events stream that
 * triggers one-off actions such as opening a map app, showing facilities, showing the order sheet
 * or finishing. Button clicks only call into the view model. The map view follows the activity
 * through lifecycle observation, and the low-memory and save-state callbacks are forwarded to it
 * explicitly.
 */
package uk.co.renmerex.storefindermodule.storedetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseActivity
import app.ordersheet.OrderSheetPresenter
import com.google.android.gms.maps.model.LatLng
import databinding.ActivityStoreDetailsBinding
import directions.buildMapIntent
import app.events2.EventObserver
import app.ui.canResolve
import app.view.throttleClicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.model.converters.toMapMarker
import app.store.StoreDetails
import storefinder.R
import uk.co.renmerex.coremodule.domain.model.StoreAddress
import uk.co.renmerex.coremodule.model.OrderStore
import uk.co.renmerex.coremodule.storefinder.model.OperatingHours
import costa.storedetails.StoreDetailsViewModel
import costa.storedetails.StoreDetailsViewModel.StoreDetailsEvent
import costa.storedetails.StoreDetailsViewModel.ViewState

/**
 * Shared by createIntent, which writes the extra, and onCreate, which reads it back; both must use
 * the same key or onCreate fails its requireNotNull check.
 */
private const val STORE_ITEM_KEY = "STORE_ITEM_KEY"

class StoreDetailsActivity : BaseActivity() {

    companion object {
        /**
         * Builds the launch intent this activity reads: StoreDetails travels as a parcelable
         * extra, and starting the activity without it makes onCreate throw.
         */
        fun createIntent(context: Context, costaStore: StoreDetails): Intent =
            Intent(context, StoreDetailsActivity::class.java).putExtra(
                STORE_ITEM_KEY, costaStore
            )
    }

    private lateinit var binding: ActivityStoreDetailsBinding

    /**
     * Created lazily, so viewModelFactory is read only on first access, which is the updateStore
     * call in onCreate; the injected field must be set by then.
     */
    private val viewModel: StoreDetailsViewModel by viewModels { viewModelFactory }
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var startCartMigration: OrderSheetPresenter

    private val disposables = CompositeDisposable()
    /**
     * Click subscriptions kept so they can be added to disposables, which disposes them in
     * onDestroy.
     */
    private lateinit var directionToStoreClicked: Disposable
    private lateinit var orderHereClicked: Disposable

    override fun getStatusBarStyle(): BaseActivity.StatusBarStyle = BaseActivity.StatusBarStyle.LIGHT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStoreDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registering the map as a lifecycle observer lets it follow the activity's lifecycle
        // events; onLowMemory and onSaveInstanceState are forwarded by hand below because they are
        // not lifecycle events.
        lifecycle.addObserver(binding.storeMap)
        // The saved state passed here is the bundle that onSaveInstanceState filled through
        // storeMap, which restores the map's own state after recreation; initMap also asks for the map.
        binding.storeMap.initMap(savedInstanceState)

        binding.toolbar.titleTextView.setText(R.string.store_details_title)

        directionToStoreClicked = binding.directionToStoreButton.throttleClicks().subscribe { viewModel.openMap() }
        orderHereClicked = binding.orderHereButton.throttleClicks().subscribe { viewModel.switchStore() }

        // requireNotNull throws IllegalArgumentException when the extra is missing, so this
        // activity must be started with an intent carrying STORE_ITEM_KEY, as createIntent builds.
        // This is also the first access to viewModel.
        viewModel.updateStore(requireNotNull(intent.getParcelableExtra<StoreDetails>(STORE_ITEM_KEY)))

        disposables.add(directionToStoreClicked)
        disposables.add(orderHereClicked)

        observeViewState()
    }

    override fun onDestroy() {
        // clear disposes both click subscriptions, so the buttons stop calling into the view model
        // once the activity is destroyed.
        disposables.clear()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.storeMap.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.storeMap.onSaveInstanceState(outState)
    }

    private fun observeViewState() {
        lifecycleScope.launch {
            // CREATED keeps collecting while the activity is stopped, so state updates are still
            // applied in the background; the block is cancelled when the activity is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.stateFlow.collect {
                    // Idle changes nothing, so the views keep whatever the last
                    // DisplayStoreDetails state set.
                    when (val state = it) {
                        is ViewState.DisplayStoreDetails -> {
                            showStore(state.storeDomain)
                            setOrderHereVisible(state.showOrderHereButton)
                            showStoreNameAndAddress(state.storeNameAndAddress)
                            showOperatingHours(state.operatingHours)
                        }
                        is ViewState.Idle -> { }
                    }
                }
            }
        }

        // Each event maps to one method below; Initial leaves the screen unchanged.
        viewModel.events.observe(this, EventObserver {
            when (it) {
                is StoreDetailsEvent.Initial -> { }
                is StoreDetailsEvent.NoFacilities -> hideFacilities()
                is StoreDetailsEvent.OpenMapApp -> openDirections(it.latitude, it.longitude, it.postCode, it.storeAddress)
                is StoreDetailsEvent.Reset -> finishWithResult()
                is StoreDetailsEvent.SwitchStore -> showCartMigration(it.selectedStore)
                is StoreDetailsEvent.ShowFacilities -> showFacilities(it.facilitiesText)
            }
        })
    }

    fun openDirections(
        latitude: String,
        longitude: String,
        postCode: String,
        storeAddress: String
    ) {
        val intent = buildMapIntent(latitude, longitude, postCode, storeAddress)

        // If canResolve returns false, a short toast is shown instead of starting anything.
        if (canResolve(intent)) {
            startActivity(intent)
        } else {
            Toast.makeText(this, R.string.directions_unavailable, Toast.LENGTH_SHORT).show()
        }
    }

    fun finishWithResult() {
        // The caller receives RESULT_OK with no data intent, so only the result code carries
        // meaning.
        setResult(RESULT_OK, null)
        finish()
    }

    fun showStoreNameAndAddress(
        storeNameAndAddress: Pair<String, StoreAddress>
    ) {
        binding.storeNameTextView.text = storeNameAndAddress.first
        val address = storeNameAndAddress.second

        // Each address part is shown or hidden on its own; for example, a blank addressLine3
        // collapses only that row, while the other lines, city and postcode stay visible.
        setOptionalText(address.addressLine1, binding.storeAddressFirstLineTextView)
        setOptionalText(address.addressLine2, binding.storeAddressSecondLineTextView)
        setOptionalText(address.addressLine3, binding.storeAddressThirdLineTextView)
        setOptionalText(address.city, binding.storeCityTextView)
        setOptionalText(address.postCode, binding.storePostcodeLineTextView)
    }

    fun hideFacilities() {
        setFacilitiesVisible(false)
    }

    fun showFacilities(facilitiesText: String) {
        setFacilitiesVisible(true)
        binding.facilitiesTextView.text = facilitiesText
    }

    private fun setFacilitiesVisible(isVisible: Boolean) {
        // Title and body are toggled together, so the heading never shows without its text.
        binding.facilitiesTitleTextView.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.facilitiesTextView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setOrderHereVisible(isVisible: Boolean) {
        binding.orderHereButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun showStore(costaStore: StoreDetails) {
        // Only this one store is marked; the map is moved to its coordinates before the marker is
        // added.
        val mapMarker = costaStore.toMapMarker()
        val mapMarkers = listOf(mapMarker)
        binding.storeMap.moveToLocation(LatLng(costaStore.latitude, costaStore.longitude))
        binding.storeMap.addMarkers(mapMarkers, false)
    }

    private fun setOptionalText(value: String, textView: TextView) {
        // isBlank treats whitespace-only values as missing, so "  " hides the view. A missing
        // value leaves the old text in place, but because the view is GONE it is not seen.
        val isValueAvailable = !value.isBlank()
        if (isValueAvailable) textView.text = value
        textView.visibility = if (isValueAvailable) View.VISIBLE else View.GONE
    }

    fun showCartMigration(selectedStore: OrderStore) {
        // The callback handed to the order sheet clears the view model's current event.
        startCartMigration.showOrderSheet(supportFragmentManager, selectedStore, {
            viewModel.clearEvent()
        })
    }

    fun showOperatingHours(storeOperatingHours: OperatingHours) {

        // Only Monday's result is kept; the other days are bound for display, but their results do
        // not affect section visibility.
        val isMonOpeningTimeAvailable = bindOpeningTimes(
            binding.mondayTimesTextView,
            storeOperatingHours.openMon,
            storeOperatingHours.closeMon)

        bindOpeningTimes(
            binding.tuesdayTimesTextView,
            storeOperatingHours.openTue,
            storeOperatingHours.closeTue)

        bindOpeningTimes(
            binding.wednesdayTimesTextView,
            storeOperatingHours.openWed,
            storeOperatingHours.closeWed)

        bindOpeningTimes(
            binding.thursdayTimesTextView,
            storeOperatingHours.openThu,
            storeOperatingHours.closeThu)

        bindOpeningTimes(
            binding.fridayTimesTextView,
            storeOperatingHours.openFri,
            storeOperatingHours.closeFri)

        bindOpeningTimes(
            binding.saturdayTimesTextView,
            storeOperatingHours.openSat,
            storeOperatingHours.closeSat)

        bindOpeningTimes(
            binding.sundayTimesTextView,
            storeOperatingHours.openSun,
            storeOperatingHours.closeSun)

        // The whole opening hours section is hidden when Monday has no complete times
        if (!isMonOpeningTimeAvailable) {
            // For example, openMon "" and closeMon "" shows Closed in Monday's row but also
            // returns false, so the whole section, including the other six days, is hidden.
            binding.openingHoursTitleTextView.visibility = View.GONE
            binding.openingHoursContainer.visibility = View.GONE
        }
    }

    // Returns true only when both the opening and the closing time are present
    private fun bindOpeningTimes(timeTextView: TextView, open: String, close: String): Boolean {
        when {
            // These checks use isEmpty, unlike setOptionalText, so a whitespace-only time counts
            // as present and is put into the format string. With open "07:00" and close "", the
            // row shows the hours-unavailable text.
            open.isEmpty() && close.isEmpty() ->
                timeTextView.setText(R.string.closed)
            open.isNotEmpty() && close.isNotEmpty() ->
                timeTextView.text = getString(R.string.opening_hours_format, open, close)
            else ->
                timeTextView.setText(R.string.hours_unavailable)
        }
        return open.isNotEmpty() && close.isNotEmpty()
    }
}
