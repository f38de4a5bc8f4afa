/*
 * Assembles a LocationPermissionHandler from four collaborators: a GPS availability check,
 * factories for location-settings and permission observers, and a permission-granted check. Unlike
 * the AppBindingsModule factories, it holds no module instance; provision goes through the shared
 * LocationModule.INSTANCE. get() resolves all four Providers and passes them, in the same order,
 * to the static provide method, which callers that hold the objects can also use directly.
 */
package app.di;

import app.location2.LocationPermissionHandler;
import app.location3.CheckGpsAvailableUseCase;
import app.location3.CheckLocationPermissionGranted;
import app.location3.LocationSettingsObserverFactory;
import app.location3.PermissionsObserverFactory;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationPermissionHandlerFactory implements Factory<LocationPermissionHandler> {
  /**
   * There is one Provider per argument of provideLocationAvailability; each is resolved on every
   * get() and is not cached here.
   */
  private final Provider<CheckGpsAvailableUseCase> checkGpsAvailableUseCaseProvider;

  private final Provider<LocationSettingsObserverFactory> locationSettingsObserverFactoryProvider;

  private final Provider<PermissionsObserverFactory> permissionsObserverFactoryProvider;

  private final Provider<CheckLocationPermissionGranted> checkLocationPermissionGrantedProvider;

  public LocationPermissionHandlerFactory(Provider<CheckGpsAvailableUseCase> checkGpsAvailableUseCaseProvider,
      Provider<LocationSettingsObserverFactory> locationSettingsObserverFactoryProvider,
      Provider<PermissionsObserverFactory> permissionsObserverFactoryProvider,
      Provider<CheckLocationPermissionGranted> checkLocationPermissionGrantedProvider) {
    this.checkGpsAvailableUseCaseProvider = checkGpsAvailableUseCaseProvider;
    this.locationSettingsObserverFactoryProvider = locationSettingsObserverFactoryProvider;
    this.permissionsObserverFactoryProvider = permissionsObserverFactoryProvider;
    this.checkLocationPermissionGrantedProvider = checkLocationPermissionGrantedProvider;
  }

  public static LocationPermissionHandlerFactory create(
      Provider<CheckGpsAvailableUseCase> checkGpsAvailableUseCaseProvider,
      Provider<LocationSettingsObserverFactory> locationSettingsObserverFactoryProvider,
      Provider<PermissionsObserverFactory> permissionsObserverFactoryProvider,
      Provider<CheckLocationPermissionGranted> checkLocationPermissionGrantedProvider) {
    return new LocationPermissionHandlerFactory(checkGpsAvailableUseCaseProvider,
        locationSettingsObserverFactoryProvider, permissionsObserverFactoryProvider, checkLocationPermissionGrantedProvider);
  }

  /**
   * The four parameter types are distinct, so an argument swapped in get() fails to compile
   * instead of binding the wrong object.
   */
  public static LocationPermissionHandler provideLocationPermissionHandler(CheckGpsAvailableUseCase checkGpsAvailable,
      LocationSettingsObserverFactory locationSettingsObserver,
      PermissionsObserverFactory permissionsObserver,
      CheckLocationPermissionGranted checkLocationPermissionGranted) {
    // Throws a NullPointerException if provideLocationAvailability returns null, which keeps the
    // binding non-null.
    return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.provideLocationAvailability(checkGpsAvailable, locationSettingsObserver, permissionsObserver, checkLocationPermissionGranted));
  }

  @Override
  public LocationPermissionHandler get() {
    // Java evaluates these arguments left to right, so the GPS check Provider is resolved first;
    // this matters only if a Provider has side effects.
    return provideLocationPermissionHandler(checkGpsAvailableUseCaseProvider.get(), locationSettingsObserverFactoryProvider.get(), permissionsObserverFactoryProvider.get(), checkLocationPermissionGrantedProvider.get());
  }
}
