/*
 * Wraps a MapView so that every map operation waits for the GoogleMap. initMap publishes the map
 * into a BehaviorSubject once getMapAsync delivers it, and each public setter subscribes to that
 * subject. Each setter's subscription is tracked under its MapOperation key, so repeating a call
 * replaces the earlier one, and all of them are disposed when the view is detached. Each marker
 * carries its MapMarker as its tag, so a tap can switch the old and new markers between their
 * selected and unselected icons. URL icons are loaded with Glide and cached per (url, selected)
 * pair. Lifecycle events from the observed owner are forwarded to the MapView.
 */
package uk.co.renmerex.uimodule.widget

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import logging.Logger
import app.icons.IconCache
import app.icons.LocationSource
import uk.co.renmerex.uimodule.R
import java.util.concurrent.ConcurrentHashMap

class LifecycleMapView(context: Context, attrs: AttributeSet) : MapView(context, attrs), DefaultLifecycleObserver {

    /**
     * The subject replays the last GoogleMap to each new subscriber. Calls made before the map is
     * ready run when it arrives, and later calls run at once.
     */
    private val googleMapSubject: BehaviorSubject<GoogleMap> = BehaviorSubject.create()
    /**
     * Holds at most one live subscription per MapOperation.
     */
    private val disposables = SubscriptionManager()
    private val markerIconProvider = IconCache()

    private var mapDragListener: (() -> Unit)? = null
    private var markerClickListener: ((String) -> Unit)? = null
    private var selectedMarker: Marker? = null
    private var selectedStoreId: String? = null

    /**
     * Only the bottom side is ever changed, and each change reapplies all four sides, so left, top
     * and right stay 0.
     */
    private val googleMapPadding = MapPadding(0, 0, 0, 0)
    /**
     * The key includes the selected flag because the two states are loaded at different pixel
     * sizes.
     */
    private val markerIconCache = ConcurrentHashMap<Pair<String, Boolean>, BitmapDescriptor>()
    /**
     * When false, marker taps are consumed without changing the selection.
     */
    @Volatile private var markersEnabled = true
    /**
     * The camera follows location updates while this is true. A drag gesture or a marker tap turns
     * it off, and enabling my-location with permission granted turns it back on.
     */
    private var animateOnLocation = true

    enum class MapOperation {
        ADD_MAP_MARKERS,
        ENABLE_MY_LOCATION,
        LOCATION_LISTENER,
        LOCATION_UPDATED,
        MOVE_TO_LOCATION,
        MOVE_TO_LOCATION_ANIMATED,
        SET_MAP_CHANGE_LISTENER,
        SET_MAP_PADDING_BOTTOM,
        SET_MAP_PADDING_TOP,
        LOAD_CUSTOM_ICON
    }

    /**
     * Equality and hash cover all four sides, in left, top, right, bottom order.
     */
    private class MapPadding(var left: Int, var top: Int, var right: Int, var bottom: Int) {
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is MapPadding) return false
            if (left != o.left) return false
            if (top != o.top) return false
            if (right != o.right) return false
            return bottom == o.bottom
        }

        override fun hashCode(): Int {
            var result = left
            result = 31 * result + top
            result = 31 * result + right
            result = 31 * result + bottom
            return result
        }

        override fun toString(): String =
            "GoogleMapPadding(left=$left, top=$top, right=$right, bottom=$bottom)"
    }

    class SubscriptionManager {
        private val subscriptions: HashMap<MapOperation, Disposable> = HashMap()

        /**
         * Disposes any earlier subscription of the same type before storing the new one. For
         * example, two moveToLocation calls leave only the second one pending.
         */
        fun track(type: MapOperation, disposable: Disposable) {
            subscriptions[type]?.dispose()
            subscriptions[type] = disposable
        }

        /**
         * Clearing the map after disposal lets the manager be reused for later tracking.
         */
        fun disposeAll() {
            subscriptions.values.forEach { it.dispose() }
            subscriptions.clear()
        }
    }

    /**
     * Runs MapView.onCreate, then configures the map once it is ready and publishes it, which
     * releases every pending operation.
     */
    fun initMap(bundle: Bundle?) {
        onCreate(bundle)
        getMapAsync { googleMap ->
            googleMap.apply {
                uiSettings.isZoomControlsEnabled = true
                uiSettings.isCompassEnabled = false
                setOnCameraMoveStartedListener { i -> onCameraMoveStarted(i) }
                setOnMarkerClickListener { markerOptions -> onMarkerClick(markerOptions) }
                setIndoorEnabled(false)
                setPadding(
                    googleMapPadding.left,
                    googleMapPadding.top,
                    googleMapPadding.right,
                    googleMapPadding.bottom
                )
            }
            // The map is published only after its listeners and padding are set, so subscribers
            // always get a configured map.
            googleMapSubject.onNext(googleMap)
        }
    }

    fun setAnimateOnLocation(animate: Boolean) {
        animateOnLocation = animate
    }

    @SuppressLint("CheckResult")
    fun addMarkers(mapMarkers: List<MapMarker>, enableInteraction: Boolean) {
        // URL icons, selected and not, are fetched into the cache on an io thread first, so the
        // map calls on the main thread, and marker taps, find them ready.
        disposables.track(MapOperation.ADD_MAP_MARKERS, googleMapSubject
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.io())
            .doOnNext { mapMarkers.forEach { marker -> marker.iconUrl?.let { url -> getMarkerIconOrNull(url, false); getMarkerIconOrNull(url, true) } } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ googleMap ->
                markersEnabled = enableInteraction
                // Removes every existing marker before re-adding. selectedStoreId survives, so the
                // marker with the same storeId is redrawn with its selected icon.
                googleMap.clearSelection()

                mapMarkers.forEach { marker ->
                    val isSelected = marker.storeId == selectedStoreId
                    // URL markers use the cached icon for their state, which is null if loading
                    // failed. Resource markers use the small icon when selected and the large one
                    // otherwise.
                    val markerIcon = if (marker.iconUrl != null) {
                        getMarkerIconOrNull(marker.iconUrl, isSelected)
                    } else if (isSelected) {
                        getSelectedMarkerIcon(marker.iconRes)
                    } else {
                        getDefaultMarkerIcon(marker.iconRes)
                    }
                    googleMap.addMarker(marker, markerIcon)
                }
            }, { error ->
                Logger.w("Error adding markers: $error")
            })
        )
    }

    private fun getDefaultMarkerIcon(iconRes: Int): BitmapDescriptor =
        markerIconProvider.getLargeIcon(context, iconRes)

    private fun getSelectedMarkerIcon(iconRes: Int): BitmapDescriptor =
        markerIconProvider.getSmallIcon(context, iconRes)

    // Loads URL icons once per (url, selected) pair and blocks until the icon is ready
    private fun getMarkerIcon(url: String, isSelected: Boolean): BitmapDescriptor? {
        val key = Pair(url, isSelected)
        // On a cache miss the calling thread waits for the io fetch to finish. A failed fetch
        // throws before storing anything, so a later call tries again.
        if (markerIconCache[key] == null) {
            markerIconCache[key] = fetchMarkerIcon(url, isSelected).subscribeOn(Schedulers.io()).blockingGet()
        }
        return markerIconCache[key]
    }

    /**
     * Any exception is logged and returned as null, so callers either skip the icon change or pass
     * a null icon.
     */
    private fun getMarkerIconOrNull(url: String, isSelected: Boolean): BitmapDescriptor? =
        try {
            getMarkerIcon(url, isSelected)
        } catch (e: Exception) {
            Logger.w("Error loading marker icon: $e")
            null
        }

    private fun fetchMarkerIcon(url: String, isSelected: Boolean): Single<BitmapDescriptor> {
        return Single.fromCallable {
            val modifiedUrl = if (url.startsWith("//")) "https:$url" else url
            val markerSizeDimen = if (isSelected) R.dimen.marker_size_selected else R.dimen.marker_size
            val markerSize = context.resources.getDimensionPixelSize(markerSizeDimen)
            // submit().get() blocks until Glide finishes. This runs inside fromCallable, which is
            // subscribed on the io scheduler.
            val bitmap = Glide.with(context)
                .asBitmap()
                .load(modifiedUrl)
                .override(markerSize)
                .submit()
                .get()
            BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }

    private fun GoogleMap.addMarker(mapMarker: MapMarker, markerIcon: BitmapDescriptor?) {
        val markerOptions = MarkerOptions()
            .anchor(0.5f, 0.5f)
            .position(LatLng(mapMarker.latitude, mapMarker.longitude))
            .icon(markerIcon)
        val addedMarker = addMarker(markerOptions)
        // The tag lets onMarkerClick read the storeId and icon source back from the tapped marker.
        addedMarker?.tag = mapMarker
    }

    private fun GoogleMap.clearSelection() {
        clear()
        selectedMarker = null
    }

    /**
     * Only user gestures notify the drag listener and stop location following. Programmatic camera
     * moves are ignored.
     */
    private fun onCameraMoveStarted(reason: Int) {
        when (reason) {
            REASON_GESTURE -> {
                mapDragListener?.invoke()
                animateOnLocation = false
            }
            else -> Unit
        }
    }

    fun setOnMapDragListener(listener: () -> Unit) {
        mapDragListener = listener
    }

    fun setOnMarkerClickListener(listener: (String) -> Unit) {
        this.markerClickListener = listener
    }

    /**
     * Returning true consumes the tap when markers are disabled. Returning false lets the map run
     * its default marker-click behaviour.
     */
    private fun onMarkerClick(marker: Marker): Boolean {
        if (!markersEnabled) {
            return true
        }
        // Assumes every marker on the map was added through addMarker above with a MapMarker tag.
        val mapMarker = marker.tag as MapMarker
        animateOnLocation = false

        selectedStoreId = mapMarker.storeId
        // The listener is notified before the icons are swapped.
        markerClickListener?.invoke(mapMarker.storeId)

        val previousMarker = selectedMarker
        // Tapping the already selected marker restores it to unselected and then selects it again,
        // so it ends up selected.
        if (previousMarker != null) {
            // Restores the previously selected marker to its unselected icon.
            val previousMapMarker = previousMarker.tag as MapMarker
            val unselectedIcon = if (previousMapMarker.iconUrl != null) {
                getMarkerIconOrNull(previousMapMarker.iconUrl, false)
            } else {
                markerIconProvider.getLargeIcon(context, previousMapMarker.iconRes)
            }
            unselectedIcon?.let { previousMarker.setIcon(it) }
        }
        val selectedMapMarker = if (mapMarker.iconUrl != null) {
            getMarkerIconOrNull(mapMarker.iconUrl, true)
        } else {
            markerIconProvider.getSmallIcon(context, mapMarker.iconRes)
        }
        selectedMapMarker?.let { marker.setIcon(it) }
        selectedMarker = marker

        return false
    }

    fun setMyLocationEnabled(enabled: Boolean) {
        // The my-location button is always hidden. Enabling needs fine-location permission when
        // the subscription runs; otherwise the call is only logged.
        disposables.track(MapOperation.ENABLE_MY_LOCATION, googleMapSubject.subscribe { googleMap ->
            googleMap.uiSettings.isMyLocationButtonEnabled = false
            if (enabled) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    googleMap.isMyLocationEnabled = true
                    animateOnLocation = true
                } else {
                    Logger.w("ACCESS_FINE_LOCATION permission was not granted, cannot enable MyLocation on Map")
                }
            } else {
                googleMap.isMyLocationEnabled = false
            }
        })
    }

    /**
     * Jumps without animation to a fixed zoom of 15.
     */
    fun moveToLocation(latLng: LatLng) {
        disposables.track(MapOperation.MOVE_TO_LOCATION, googleMapSubject
            .subscribe({ googleMap ->
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
            }, {
                Logger.d("Error adding markers")
            })
        )
    }

    /**
     * Animates over 1000 ms to zoom 15, with no completion callback.
     */
    fun moveToLocationAnimated(latLng: LatLng) {
        disposables.track(MapOperation.MOVE_TO_LOCATION_ANIMATED, googleMapSubject
            .subscribe { googleMap -> googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15F), 1000, null) })
    }

    //get the camera position
    fun setCameraChangeListener(cameraChangeListener: ((LatLng) -> Unit)?) {
        // Passing null still installs a camera-move listener, which then does nothing.
        disposables.track(MapOperation.SET_MAP_CHANGE_LISTENER, googleMapSubject
            .subscribe { googleMap ->
                googleMap.setOnCameraMoveListener {
                    if (cameraChangeListener != null) {
                        val location = googleMap.cameraPosition.target
                        cameraChangeListener(location)
                    }
                }
            })
    }

    /**
     * Only the bottom padding changes. The other sides keep their stored values.
     */
    fun setGoogleMapPaddingBottom(bottom: Int) {
        disposables.track(MapOperation.SET_MAP_PADDING_BOTTOM, googleMapSubject
            .subscribe({ googleMap ->
                googleMapPadding.bottom = bottom
                googleMap.setPadding(googleMapPadding.left, googleMapPadding.top, googleMapPadding.right, googleMapPadding.bottom)
            }, {
                Logger.d("Error adding markers")
            })
        )
    }

    //set location source
    fun setLocationSource(locationSource: LocationSource) {
        // The first subscription gives the source to the map for its location layer. The second
        // drives camera following, and calling this again replaces both.
        disposables.track(MapOperation.LOCATION_LISTENER, googleMapSubject
            .subscribe { googleMap -> googleMap.setLocationSource(locationSource) })

        disposables.track(MapOperation.LOCATION_UPDATED, locationSource.location
            .subscribe { location ->
                onLocationReceived(location)
            })
    }

    private fun onLocationReceived(location: Location) {
        Logger.d("onLocationReceived")
        // After a drag or a marker tap this is false, so updates stop moving the camera until
        // setAnimateOnLocation(true) or setMyLocationEnabled(true) sets it again.
        if (animateOnLocation) {
            Logger.d("map AnimatingWithLocation")
            moveToLocationAnimated(LatLng(location.latitude, location.longitude))
        }
    }

    /**
     * The lifecycle overrides only log and forward to MapView's own method of the same name.
     */
    override fun onResume(owner: LifecycleOwner) {
        Logger.d("onViewResumed")
        super<MapView>.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        Logger.d("onViewPaused")
        super<MapView>.onPause()
    }

    override fun onStop(owner: LifecycleOwner) {
        Logger.d("onViewStopped")
        super<MapView>.onStop()
    }

    override fun onStart(owner: LifecycleOwner) {
        Logger.d("onViewStarted")
        super<MapView>.onStart()
    }

    /**
     * This and onViewSaveInstanceState are not lifecycle callbacks, so the host must call them
     * itself.
     */
    fun onViewLowMemory() {
        Logger.d("onViewLowMemory")
        onLowMemory()
    }

    fun onViewSaveInstanceState(bundle: Bundle) {
        Logger.d("onViewSaveInstanceState")
        onSaveInstanceState(bundle)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Logger.d("onViewDestroyed")
        super<MapView>.onDestroy()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pending operations are dropped. Calls made after this still run, because the subject
        // keeps the map.
        disposables.disposeAll()
    }
}
