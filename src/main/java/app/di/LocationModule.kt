/*
 * Supplies location objects. A LocationRequest configures a LocationUpdater, and the updater is
 * then wrapped either as a LocationUseCase or as a LocationSource. The permission handler is
 * assembled from the GPS check, the settings and permission observer factories and the
 * permission-granted check. The location and the flag are read directly from the ContentfulConfig
 * variant.
 */
package app.di

import android.content.Context
import app.icons.LocationSource
import app.location2.LocationPermissionHandler
import app.location2.LocationUseCase
import app.location3.CheckGpsAvailableUseCase
import app.location3.CheckLocationPermissionGranted
import app.location3.LocationPermissionController
import app.location3.LocationSettingsObserverFactory
import app.location3.PermissionsObserverFactory
import com.google.android.gms.location.LocationRequest
import location.LocationUpdater
import location.UserLocationUseCase
import storelocator.ContentfulConfig
import uk.co.renmerex.coremodule.model.CostaLocation
import uk.co.garletra.locationmodule.UserLocationSourceImpl

object LocationModule {
    fun getLocation(variant: ContentfulConfig): CostaLocation = variant.location

    fun isLocationFeatureEnabled(variant: ContentfulConfig): Boolean = variant.isPreview

    fun provideLocationSourceAdapter(userLocationProvider: LocationUpdater): LocationUseCase = UserLocationUseCase(userLocationProvider)
    /**
     * Asks for updates every 5000 ms but will take them as often as every 3000 ms, at balanced
     * power accuracy rather than high accuracy.
     */
    fun createLocationRequest(): LocationRequest = LocationRequest.create().apply {
           setInterval(5000)
           setFastestInterval(3000)
           setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
       }

    fun provideUserLocationSource(userLocationProvider: LocationUpdater): LocationSource = UserLocationSourceImpl(userLocationProvider)
    /**
     * Each call builds a new LocationUpdater, so the use case and the source share one updater
     * only if both are given the same instance.
     */
    fun provideUserLocationProvider(context: Context, locationRequest: LocationRequest): LocationUpdater = LocationUpdater(context, locationRequest)
    fun provideLocationAvailability(
        checkGpsAvailableUseCase: CheckGpsAvailableUseCase,
        settingsObserverFactory: LocationSettingsObserverFactory,
        permissionsObserverFactory: PermissionsObserverFactory,
        checkLocationPermissionGranted: CheckLocationPermissionGranted
    ): LocationPermissionHandler {
        // Each of the four collaborators is passed through unchanged by name.
        return LocationPermissionController(
            checkGpsAvailableUseCase = checkGpsAvailableUseCase,
            settingsObserverFactory = settingsObserverFactory,
            permissionsObserverFactory = permissionsObserverFactory,
            checkLocationPermissionGranted = checkLocationPermissionGranted
        )
    }
}
