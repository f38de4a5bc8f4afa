/*
 * Shows stores on a map with a bottom-sheet list, sends user actions to StoreFinderViewModel and
 * draws what its LiveData streams emit. onCreateView inflates the binding and subscribes to the
 * view model. onViewCreated starts the map and asks for the store screen. The first
 * storeScreenStates emission then builds the loading container, list adapter, bottom-sheet
 * behaviour and Places search box. Map drags, marker taps, list taps and searches go back to the
 * view model, which answers with events that open dialogs, the store details activity, the
 * cart-migration sheet or the host's OnStoreSelectedCallback. The map's bottom padding is set from
 * three sources: the loading container's height, the sheet's slide offset and the collapsed bar's
 * slide-in animation.
 */
package uk.co.renmerex.storefindermodule.storefinder.presentation

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.UxAnalytics
import animation.scaleDownByFactor
import animation.slideInAnimated
import animation.slideOutBelow
import base.BaseFragment
import app.ordersheet.OrderSheetPresenter
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import app.icons.LocationSource
import app.model.converters.toCostaLocation
import app.model.converters.toLatLng
import databinding.StoreFinderBinding
import app.network.session.GlobalErrorDisplayHelper
import app.network.session.GlobalErrorHandler
import app.network.session.GlobalErrorHandlerFactory
import app.events2.EventObserver
import app.domain.exception.AppException
import javax.inject.Inject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger
import app.location2.LocationPermissionHandler
import res.R
import screen.statusBarHeight
import app.storefinder3.LoadingStateContainer
import app.storefinder3.PageState
import app.storefinder3.RecentStoresAdapter
import app.storefinder3.StoreDiffCallback2
import app.storefinder3.StoreFinderViewModel
import app.storefinder3.StoreListAdapter
import app.storemap.MapState
import uk.co.renmerex.coremodule.model.CostaLocation
import uk.co.renmerex.coremodule.model.OrderStore
import uk.co.renmerex.storefindermodule.storedetails.StoreDetailsActivity
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import uk.co.renmerex.storefindermodule.storefinder.model.StoreFinderMode
import uk.co.renmerex.uimodule.widget.ProgressButton
import storefinder.StoreFinderViewModelFactory

/**
 * Implements RecentStoresAdapter.OnStoreSelectedListener so that a tap on a recent store in the
 * list goes through onStoreSelected into the same switch-store check as the list's select buttons.
 */
@Suppress("TooManyFunctions")
class StoreFinderFragment : BaseFragment(), RecentStoresAdapter.OnStoreSelectedListener {

    /**
     * Built lazily on first access, so the arguments written by newInstance must already be set by
     * then; a missing value is logged and replaced with a default.
     */
    private val viewModel: StoreFinderViewModel by viewModels {
        val selectionType: SelectionType = arguments?.getSerializable(BUNDLE_KEY_SELECTION_TYPE) as SelectionType?
            ?: run {
                Logger.warn("No SelectionType provided")
                SelectionType.ALL
            }

        val mode: StoreFinderMode = arguments?.getSerializable(BUNDLE_KEY_STORE_FINDER_MODE) as StoreFinderMode?
            ?: run {
                Logger.warn("No StoreFinderMode provided")
                StoreFinderMode.STORE_FINDER
            }
        // getBoolean returns false for an absent key, and the elvis covers a null arguments
        // bundle, so both cases become false.
        val isPreOrderTimeSelected = arguments?.getBoolean(BUNDLE_KEY_IS_PRE_ORDER_TIME_SELECTED) ?: false

        viewModelFactoryFactory.create(selectionType, mode, isPreOrderTimeSelected)
    }

    /**
     * The host activity must implement this; it is called when storeSelectedByUser fires.
     */
    interface OnStoreSelectedCallback {
        fun onStoreSelected()
    }

    /**
     * Assigned only in setupStoreListAdapter, so the storeList observer needs a storeScreenStates
     * emission to arrive first.
     */
    private lateinit var storeListAdapter: StoreListAdapter
    private var searchQuery: String? = null
    /**
     * Created in setupStoreStatesAndViews; setStoreListVisibility and onCollapseSheetClick read it
     * and throw until it exists.
     */
    private lateinit var bottomSheetBehaviour: BottomSheetBehavior<View>
    /**
     * Null when no view exists, which is why every use goes through a safe call.
     */
    private var loadingStateTracker: LoadingStateContainer? = null
    private lateinit var onStoreSelectedCallback: OnStoreSelectedCallback
    /**
     * Copied from the behaviour's peek height after setup; onSlide scales it for the map padding
     * and reads 0 before then.
     */
    var bottomSheetPeekHeight = 0
        private set
    /**
     * Cleared, not disposed, in onDestroyView, so it can still take subscriptions for a later view
     * of the same fragment.
     */
    private val disposables = CompositeDisposable()
    /**
     * Non-null only between onCreateView and onDestroyView; view callbacks that may outlive the
     * view use binding?. rather than requireBinding.
     */
    private var binding: StoreFinderBinding? = null

    @Inject
    lateinit var manageUserLocationPermissions: LocationPermissionHandler

    @Inject
    lateinit var userLocationSource: LocationSource

    @Inject
    lateinit var uxAnalytics: UxAnalytics

    @Inject
    lateinit var storeListAdapterItemDiffUtilItemCallback: StoreDiffCallback2

    @Inject
    lateinit var startCartMigration: OrderSheetPresenter

    @Inject
    lateinit var recentStoreAdapter: RecentStoresAdapter

    @Inject
    lateinit var viewModelFactoryFactory: StoreFinderViewModelFactory.AssistedFactory

    @Inject
    lateinit var globalErrorHandlerFactory: GlobalErrorHandlerFactory

    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper

    /**
     * Passed to the Places autocomplete widget to limit its suggestions to one country.
     */
    @Inject
    lateinit var countryIsoForResult: String

    @JvmField
    @Inject
    var apiKeyResourceId: Int = -1

    companion object {
        private const val BUNDLE_KEY_STORE_FINDER_MODE = "storeFinderMode"
        private const val BUNDLE_KEY_SELECTION_TYPE = "selectionType"
        private const val BUNDLE_KEY_IS_PRE_ORDER_TIME_SELECTED = "isPreOrderTimeSelected"
        /**
         * onActivityResult compares against this code to tell a store-details result apart from
         * results meant for the permission handler.
         */
        private const val REQUEST_CODE_GO_TO_STOREDETAILS = 1002
        private const val ANIMATE_SHOW_COLLAPSED_BAR_DURATION = 300L
        private const val ANIMATE_HIDE_COLLAPSED_BAR_DURATION = 150L

        fun newInstance(
            storeFinderMode: StoreFinderMode,
            type: SelectionType,
            isPreOrderTimeSelected: Boolean
        ): StoreFinderFragment =
            StoreFinderFragment().apply {
                // Both enums are stored as Serializable values, which matches the getSerializable
                // reads in the viewModel delegate.
                arguments = bundleOf(
                    BUNDLE_KEY_SELECTION_TYPE to type,
                    BUNDLE_KEY_STORE_FINDER_MODE to storeFinderMode,
                    BUNDLE_KEY_IS_PRE_ORDER_TIME_SELECTED to isPreOrderTimeSelected
                )
            }
    }

    private fun onStoreConfirmed(store: OrderStore, dialog: DialogInterface, which: Int) {
        viewModel.onStoreSelected(store)
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * When the sheet is STATE_HIDDEN, the collapsed bar slides back in so the list can be
     * reopened. INVISIBLE, not GONE, keeps the sheet's layout size while it is hidden.
     */
    private fun setStoreListVisibility(visible: Boolean) {
        if (visible && bottomSheetBehaviour.state == BottomSheetBehavior.STATE_HIDDEN) {
            animateCollapsedBar(shouldShow = true, duration = ANIMATE_SHOW_COLLAPSED_BAR_DURATION)
        }
        requireBinding().storesListBottomSheet.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * Confirming the order sheet calls onLocateMeClicked, so the view model recentres and reloads
     * after the store switch.
     */
    private fun startCartMigrationFlow(store: OrderStore) {
        startCartMigration.showOrderSheet(
            fragmentManager = parentFragmentManager,
            store = store,
            onConfirm = { viewModel.onLocateMeClicked() },
            shouldShowDialog = true
        )
    }

    /**
     * AppException is turned into a displayable error by globalErrorHandler. Any other Throwable
     * goes to a listener built for childFragmentManager, and if createErrorListener returns null
     * the error is dropped without notice.
     */
    private fun handleError(error: Throwable) {
        when (error) {
            is AppException -> globalErrorDisplayHelper.show(
                requireContext(),
                globalErrorHandler.handle(error)
            )
            else -> globalErrorHandlerFactory.createErrorListener(childFragmentManager)?.onError(error)
        }
    }

    /**
     * Maps each MapState to changes in the loading container and views. The result is Unit?
     * because several branches end in a safe call on loadingStateTracker.
     */
    private fun handleErrorAndLoadingState(errorAndLoadingState: MapState): Unit? =
        when (errorAndLoadingState) {
            is MapState.ErrorState -> {
                loadingStateTracker?.show(PageState.ErrorState::class.java)
                handleError(errorAndLoadingState.throwable)
            }
            is MapState.LocationBlockedState -> {
                loadingStateTracker?.show(PageState.ContentState::class.java)
                errorAndLoadingState.throwable?.let { handleError(it) }
            }
            // The steps run in this order: show the loading page, put the search-area button into
            // loading, hide the collapsed bar at once, then show the list. If the sheet is hidden,
            // that last step slides the bar back in with the show duration.
            MapState.Idle -> {
                loadingStateTracker?.show(PageState.LoadingState::class.java)
                requireBinding().searchThisAreaCta.setState(ProgressButton.ButtonState.STATE_LOADING)
                animateCollapsedBar(shouldShow = false, duration = 0)
                setStoreListVisibility(visible = true)
            }
            is MapState.PreOrderUnavailable -> showErrorDialog(errorAndLoadingState.store)
            MapState.Empty -> loadingStateTracker?.show(PageState.ContentState::class.java)
            MapState.Loading -> loadingStateTracker?.hide()
            is MapState.PlayServicesErrorVisibility -> {
                requireBinding().playServicesErrorLayout.visibility = if (errorAndLoadingState.isVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // INVISIBLE keeps the map's size in the layout while the Play services error
                // covers it.
                requireBinding().storeFinderMapView.visibility =
                    if (errorAndLoadingState.isVisible) View.INVISIBLE else View.VISIBLE
            }
        }

    /**
     * Adds the callbacks to the current behaviour each time setupStoreStatesAndViews runs.
     */
    private fun setupBottomSheetCallbacks() {
        bottomSheetBehaviour.addBottomSheetCallback(
            object : BottomSheetCallback() {
                @SuppressLint("SyntheticAccessor")
                override fun onSlide(view: View, offset: Float) {
                    binding?.locateMeCTA?.scaleDownByFactor(offset)
                    // The offset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded). With
                    // a 200 px peek height, an offset of 0.5 gives 200 × 1.5 = 300 px of padding,
                    // and the hidden state gives 0.
                    binding?.storeFinderMapView?.setGoogleMapPaddingBottom((bottomSheetPeekHeight * (1 + offset)).toInt())
                }

                @SuppressLint("SyntheticAccessor")
                override fun onStateChanged(view: View, state: Int) {
                    viewModel.onBottomSheetStateChanged(state)
                }
            }
        )
    }

    private fun setupStateMachine(pageStates: Array<PageState>) {
        // Each call builds a new container from the given page states and replaces the tracker the
        // handlers use.
        val container = LoadingStateContainer(requireBinding().loadingContainer, pageStates)
        loadingStateTracker = container
        // Keeps the map padding in line with the loading container's height
        disposables.addAll(
            container.observeContainerHeight().filter { height -> height > 0 }
                .subscribe {
                    // Zero heights are filtered out above, so a container that is not yet measured
                    // never clears the map padding.
                    requireBinding().storeFinderMapView.setGoogleMapPaddingBottom(
                        it
                    )
                }
        )
    }

    private fun setupPlacesAutocomplete() {
        // Places is initialised once per process; later calls reuse it and skip reading the API
        // key resource.
        if (!Places.isInitialized()) {
            Places.initialize(requireContext(), getString(apiKeyResourceId))
        }
        (requireNotNull(childFragmentManager.findFragmentById(R.id.fragment_auto_complete)) as AutocompleteSupportFragment)
            .apply {
                // Only these two fields are requested, so the selected Place carries just its name
                // and coordinates.
                setPlaceFields(listOf(Place.Field.LAT_LNG, Place.Field.NAME))
                view?.findViewById<ImageButton>(R.id.places_autocomplete_clear_button)
                    ?.apply {
                        setBackgroundColor(
                            ContextCompat.getColor(
                                this@StoreFinderFragment.requireContext(),
                                R.color.grey_700
                            )
                        )
                        setImageResource(R.drawable.ic_close_cancel)
                    }
                view?.findViewById<EditText>(R.id.places_autocomplete_search_input)
                    ?.apply {
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, this@StoreFinderFragment.requireActivity().resources
                            .getDimension(R.dimen.user_location_hint_text_size))
                        setHintTextColor(ContextCompat.getColor(this@StoreFinderFragment.requireContext(), R.color.grey_700))
                        setTextColor(ContextCompat.getColor(this@StoreFinderFragment.requireContext(), R.color.grey_700))
                        // getFont can return null, and a missing font stops setup with
                        // IllegalArgumentException.
                        typeface = ResourcesCompat.getFont(this@StoreFinderFragment.requireContext(), R.font.graphikmedium)
                            ?: throw IllegalArgumentException("Required value was null.")
                    }
                view?.findViewById<TextView>(R.id.places_autocomplete_back_button)
                    ?.typeface = ResourcesCompat.getFont(this@StoreFinderFragment.requireContext(), R.font.graphikmedium)
                    ?: throw IllegalArgumentException("Required value was null.")
                view?.findViewById<TextView>(R.id.places_autocomplete_powered_by_google_image)
                    ?.typeface = ResourcesCompat.getFont(this@StoreFinderFragment.requireContext(), R.font.graphikmedium)
                    ?: throw IllegalArgumentException("Required value was null.")
                setCountry(countryIsoForResult)
                setOnPlaceSelectedListener(object : PlaceSelectionListener {
                    @SuppressLint("SyntheticAccessor")
                    override fun onPlaceSelected(place: Place) {
                        Logger.debug("Selected place [%s]", place)
                        // A place with no coordinates is ignored. Otherwise the map centre moves
                        // through the view model, not directly on the map view.
                        place.latLng?.let { viewModel.onMapCentreChanged(it.toCostaLocation()) }
                    }

                    override fun onError(status: Status) {
                        Logger.error("An error occurred: [%s]", status.statusMessage)
                    }
                })
            }
    }

    /**
     * Item taps open details through onStoreItemSelected, and select buttons go through
     * checkSwitchStore. Recent-store taps reach this fragment's onStoreSelected.
     */
    private fun setupStoreListAdapter() {
        storeListAdapter = StoreListAdapter(
            diffCallback = storeListAdapterItemDiffUtilItemCallback,
            recentStoreAdapter = recentStoreAdapter,
            storeItemClickAction = { storesItem -> viewModel.onStoreItemSelected(storesItem) },
            selectStoreItemClickAction = { store -> viewModel.checkSwitchStore(store) },
            getLastSelectedStore = viewModel.lastSelectedStoreId,
            recentStoreItemListener = this
        )
    }

    /**
     * Called from onCreateView. LiveData delivers only once the view lifecycle is STARTED, so the
     * first values arrive after onViewCreated has started the map.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        viewModel.errorAndLoadingState.observe(viewLifecycleOwner, EventObserver { state ->
            handleErrorAndLoadingState(state)
        })
        viewModel.storeDetails.observe(viewLifecycleOwner, EventObserver {
            startActivityForResult(
                StoreDetailsActivity.createIntent(requireContext(), it.storeDomain),
                REQUEST_CODE_GO_TO_STOREDETAILS
            )
        })
        viewModel.switchStores.observe(viewLifecycleOwner, EventObserver { startCartMigrationFlow(it.store) })
        viewModel.moveMapToLocation.observe(viewLifecycleOwner, EventObserver { mapAction ->
            updateMapCamera(mapAction.location, mapAction.shouldFollowUser, mapAction.shouldAnimateMovement)
        })

        viewModel.checkLocationPermission.observe(viewLifecycleOwner, EventObserver { mapAction ->
            manageUserLocationPermissions.checkLocationPermission(this.requireActivity(), mapAction.callback)
        })

        viewModel.setLocationEnabled.observe(viewLifecycleOwner, EventObserver { action ->
            requireBinding().storeFinderMapView.setMyLocationEnabled(action.locationEnabled)
            requireBinding().storeFinderMapView.setLocationSource(userLocationSource)
        })

        viewModel.storeSelectedByUser.observe(viewLifecycleOwner, EventObserver {
            onStoreSelectedCallback.onStoreSelected()
        })

        viewModel.permissionRationale.observe(viewLifecycleOwner, EventObserver {
            showConfirmDialog(it)
        })
        // Plain observers like these get the stream's current value again when a new view
        // subscribes, which rebuilds the state machine and adapter for that view.
        viewModel.storeScreenStates.observe(viewLifecycleOwner) { onStatesChanged(it) }
        viewModel.searchBarMargin.observe(viewLifecycleOwner, EventObserver { applyStatusBarInsetPadding() })
        viewModel.searchThisAreaCta.observe(viewLifecycleOwner) { setSearchThisAreaVisibility(it) }
        viewModel.locateMeCta.observe(viewLifecycleOwner) { setLocateMeVisibility(it) }
        viewModel.collapsedStoreBar.observe(viewLifecycleOwner) { onCollapsedBarToggled(it) }
        viewModel.titleTextRes.observe(viewLifecycleOwner, EventObserver { appBarTitle ->
            appBarTitle?.let { text -> requireBinding().toolbar.toolbarTitle.setText(text) }
            // A null title hides the whole toolbar rather than leaving it empty.
            requireBinding().toolbar.toolbarRoot.visibility = if (appBarTitle != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        })
        viewModel.collapsedBarTextRes.observe(viewLifecycleOwner, EventObserver { text ->
            requireBinding().collapsedBarText.setText(text)
        })
        viewModel.mapMarkers.observe(viewLifecycleOwner) {
            requireBinding().storeFinderMapView.addMarkers(it, true)
        }
        viewModel.storeList.observe(viewLifecycleOwner) {
            setStoreListVisibility(true)
            storeListAdapter.submitList(it)
            // Forces every row to rebind, even ones the diff callback counts as unchanged.
            storeListAdapter.notifyDataSetChanged()
        }
        viewModel.lastSelectedStoreId.observe(viewLifecycleOwner) { updateSearchQuery(it) }
    }

    /**
     * A null id is stored as an empty string.
     */
    private fun updateSearchQuery(query: String?) {
        searchQuery = query.orEmpty()
    }

    private fun onStatesChanged(states: Array<PageState>) {
        setupStoreStatesAndViews(states)
    }

    private fun setSearchThisAreaVisibility(visible: Boolean) {
        requireBinding().searchThisAreaCta.visibility = if (visible) View.VISIBLE else View.GONE
        requireBinding().searchThisAreaCta.setState(ProgressButton.ButtonState.STATE_ENABLED)
    }

    private fun setLocateMeVisibility(visible: Boolean) {
        requireBinding().locateMeCTA.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun onCollapsedBarToggled(toggled: Boolean) {
        animateCollapsedBar(
            shouldShow = toggled,
            duration = ANIMATE_HIDE_COLLAPSED_BAR_DURATION
        )
    }

    /**
     * The camera moves either with animation or at once. Then follow-user mode is set, which
     * decides whether later location updates move the map.
     */
    private fun updateMapCamera(location: CostaLocation, shouldFollowUser: Boolean, shouldAnimateMovement: Boolean) {
        when (shouldAnimateMovement) {
            true -> requireBinding().storeFinderMapView.moveToLocationAnimated(location.toLatLng())
            false -> requireBinding().storeFinderMapView.moveToLocation(location.toLatLng())
        }

        requireBinding().storeFinderMapView.setAnimateOnLocation(shouldFollowUser)
    }

    @Suppress("Unused_parameter")
    private fun onLocateMeClick(view: View) {
        viewModel.locateUserAndMove()
    }

    @Suppress("Unused_parameter")
    private fun onSearchThisAreaClick(view: View) {
        viewModel.refreshStores()
    }

    private fun onRecentSearchClick(view: View) {
        viewModel.requestLocationPermission()
    }

    /**
     * Adds 15 dp to the status bar height for the search bar's top margin. At density 3 with a 72
     * px status bar, that is 72 + 45 = 117 px. A zero height leaves the layout's own margin in
     * place.
     */
    private fun applyStatusBarInsetPadding() {
        val statusBarHeight = requireActivity().statusBarHeight()
        if (statusBarHeight != 0) {
            val horizontalPadding = TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics)
            val deviceDefaultTopMargin: Int = (statusBarHeight + horizontalPadding).toInt()
            val layoutParams = requireBinding().searchBar.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(
                0,
                deviceDefaultTopMargin,
                0,
                0
            )
            requireBinding().searchBar.layoutParams = layoutParams
        }
    }

    /**
     * Runs on every storeScreenStates emission and builds all view parts that depend on the page
     * states. The peek height is read last, after the behaviour and its callbacks exist.
     */
    private fun setupStoreStatesAndViews(states: Array<PageState>) {
        setupStateMachine(states)
        setupStoreListAdapter()
        requireBinding().storesRecyclerView.let {
            it.layoutManager = LinearLayoutManager(requireActivity())
            it.adapter = storeListAdapter
        }

        requireBinding().storeFinderMapView.let {
            it.setCameraChangeListener { cameraPosition ->
                viewModel.setLatestMapCoordinates(cameraPosition.toCostaLocation())
            }
            it.setOnMarkerClickListener { markerId -> viewModel.selectStoreById(markerId) }
        }

        bottomSheetBehaviour = BottomSheetBehavior.from(requireBinding().storesListBottomSheet)
        setupBottomSheetCallbacks()
        requireBinding().collapsedBottomSheetBar.setOnClickListener { onCollapseSheetClick(it) }
        setupPlacesAutocomplete()
        bottomSheetPeekHeight = bottomSheetBehaviour.peekHeight
    }

    @Suppress("Unused_parameter")
    private fun onCollapseSheetClick(view: View) {
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Only the slide-in reports animation frames, so only showing the bar moves the map padding.
     * Sliding out leaves the padding as it was.
     */
    private fun animateCollapsedBar(shouldShow: Boolean, duration: Long) {
        val collapsedBar = requireBinding().collapsedBottomSheetBar
        when (shouldShow) {
            true -> collapsedBar.slideInAnimated(duration) { animation ->
                onCollapsedBarAnimationUpdate(collapsedBar, animation)
            }
            false -> collapsedBar.slideOutBelow(duration)
        }
    }

    /**
     * Padding grows with the bar's slide. A 120 px bar at animatedFraction 0.25 gives 30 px.
     */
    private fun onCollapsedBarAnimationUpdate(view: FrameLayout, animation: ValueAnimator) {
        binding?.storeFinderMapView?.setGoogleMapPaddingBottom(
            (view.height * animation.animatedFraction).toInt()
        )
    }

    /**
     * Has only a positive button, which runs the given action from the view model.
     */
    private fun showConfirmDialog(onPositiveClick: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.store_finder_logout_confirmation_title)
            .setMessage(R.string.store_finder_logout_confirmation_message)
            .setPositiveButton(R.string.store_confirm_message) { dialog, which ->
                onPositiveClick()
            }
            .show()
    }

    /**
     * Confirming selects the store through onStoreSelected on the view model; dismissing only
     * closes the dialog.
     */
    private fun showErrorDialog(store: OrderStore) {
        AlertDialog.Builder(context).apply {
            setTitle(R.string.store_finder_logout_error_title)
            setMessage(R.string.store_finder_logout_error_message)
            setPositiveButton(R.string.confirm) { dialog, which ->
                onStoreConfirmed(
                    store,
                    dialog,
                    which
                )
            }
            setNegativeButton(R.string.dismiss) { dialog, which -> dismissDialog(dialog, which) }
            show()
        }
    }

    /**
     * Starts the same switch-store check as the list's select button, then records the no-location
     * analytics event.
     */
    override fun onStoreSelected(selectedStore: OrderStore) {
        viewModel.checkSwitchStore(selectedStore)
        viewModel.trackNoLocation()
    }

    /**
     * A successful store-details result reloads around the user. Other request codes go to the
     * permission handler first and reach super only when it returns false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_GO_TO_STOREDETAILS) {
            if (resultCode == Activity.RESULT_OK) viewModel.onLocateMeClicked()
        } else {
            if (!manageUserLocationPermissions.handleActivityResult(
                    requestCode,
                    resultCode
                )
            ) super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the activity doesn't implement the interface, this is only logged. The field then
        // stays unset, and the first storeSelectedByUser event throws
        // UninitializedPropertyAccessException.
        try {
            onStoreSelectedCallback = activity as OnStoreSelectedCallback
        } catch (e: ClassCastException) {
            Logger.exception(e, "Activity must implement the interface.")
        }
    }

    /**
     * Registration happens once per fragment instance, not once per view, since onCreate runs
     * before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        manageUserLocationPermissions.register(
            fragment = this,
            activityResultRegistry = requireActivity().activityResultRegistry
        )
        globalErrorHandlerFactory.register(childFragmentManager)
    }

    /**
     * The binding must be set before observeViewModel, because the observers it adds read the
     * binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StoreFinderBinding.inflate(inflater, container, false)
        observeViewModel()
        return requireBinding().root
    }

    /**
     * Runs before super so the subscriptions and the tracker are released while the view is still
     * attached, and binding is null for any callback that fires later.
     */
    override fun onDestroyView() {
        disposables.clear()
        loadingStateTracker?.release()
        loadingStateTracker = null
        binding = null
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        requireBinding().storeFinderMapView.onLowMemory()
    }

    override fun onResume() {
        super.onResume()

        viewModel.trackSelectionType()
    }

    /**
     * Skipped when there is no view, so map state is saved only while the map exists.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        binding?.storeFinderMapView?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Sets up the map and starts loading. Click listeners are attached here, once per view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The location source watches the fragment lifecycle, while the map view watches the view
        // lifecycle and so stops with each destroyed view.
        lifecycle.addObserver(userLocationSource)
        viewLifecycleOwner.lifecycle.addObserver(requireBinding().storeFinderMapView)
        requireBinding().storeFinderMapView.initMap(savedInstanceState)
        requireBinding().toolbar.toolbarTitle.setText(R.string.map_view_title)
        // With a zero duration the bar starts off-screen until the view model or the list shows
        // it.
        animateCollapsedBar(shouldShow = false, duration = 0)
        viewModel.loadStoreScreen()
        uxAnalytics.trackViews(requireBinding().storeFinderMapView)
        requireBinding().locateMeCTA.setOnClickListener { onLocateMeClick(it) }
        requireBinding().searchThisAreaCta.setOnClickListener { onSearchThisAreaClick(it) }
        requireBinding().recentSearchButton.setOnClickListener { onRecentSearchClick(it) }
        requireBinding().storeFinderMapView.setOnMapDragListener { viewModel.onMapMoved() }
    }

    /**
     * Throws IllegalArgumentException when called outside the view's lifetime.
     */
    private fun requireBinding(): StoreFinderBinding =
        binding ?: throw IllegalArgumentException(
            "Cannot access binding outside of onCreateView &amp; onDestroyView as it will be null"
        )
}
