package app.di;

import app.location2.LocationPermissionHandler;
import app.location3.CheckGpsAvailableUseCase;
import app.location3.CheckLocationPermissionGranted;
import app.location3.LocationSettingsObserverFactory;
import app.location3.PermissionsObserverFactory;
import je.a_2;
import vc.c_2;
import vc.f_2;

/**
 * All four dependencies stay behind providers until get() runs. The handler itself is assembled by
 * the LocationModule singleton.
 */
public final class LocationPermissionHandlerFactory implements c_2<LocationPermissionHandler> {
  private final a_2<CheckGpsAvailableUseCase> checkGpsAvailableUseCaseProvider;

  private final a_2<LocationSettingsObserverFactory> locationSettingsObserverFactoryProvider;

  private final a_2<PermissionsObserverFactory> permissionsObserverFactoryProvider;

  private final a_2<CheckLocationPermissionGranted> checkLocationPermissionGrantedProvider;

  public LocationPermissionHandlerFactory(a_2<CheckGpsAvailableUseCase> checkGpsAvailableUseCaseProvider,
      a_2<LocationSettingsObserverFactory> locationSettingsObserverFactoryProvider,
      a_2<PermissionsObserverFactory> permissionsObserverFactoryProvider,
      a_2<CheckLocationPermissionGranted> checkLocationPermissionGrantedProvider) {
    this.checkGpsAvailableUseCaseProvider = checkGpsAvailableUseCaseProvider;
    this.locationSettingsObserverFactoryProvider = locationSettingsObserverFactoryProvider;
    this.permissionsObserverFactoryProvider = permissionsObserverFactoryProvider;
    this.checkLocationPermissionGrantedProvider = checkLocationPermissionGrantedProvider;
  }

  public static LocationPermissionHandlerFactory create(
      a_2<CheckGpsAvailableUseCase> checkGpsAvailableUseCaseProvider,
      a_2<LocationSettingsObserverFactory> locationSettingsObserverFactoryProvider,
      a_2<PermissionsObserverFactory> permissionsObserverFactoryProvider,
      a_2<CheckLocationPermissionGranted> checkLocationPermissionGrantedProvider) {
    return new LocationPermissionHandlerFactory(checkGpsAvailableUseCaseProvider,
        locationSettingsObserverFactoryProvider, permissionsObserverFactoryProvider, checkLocationPermissionGrantedProvider);
  }

  /**
   * Arguments follow provideLocationAvailability's order: GPS check, settings observer,
   * permissions observer, permission-granted check. All four types differ, so a swap fails to
   * compile instead of binding wrongly.
   */
  public static LocationPermissionHandler provideLocationPermissionHandler(CheckGpsAvailableUseCase checkGpsAvailable,
      LocationSettingsObserverFactory locationSettingsObserver,
      PermissionsObserverFactory permissionsObserver,
      CheckLocationPermissionGranted checkLocationPermissionGranted) {
    return f_2.e(LocationModule.INSTANCE.provideLocationAvailability(checkGpsAvailable, locationSettingsObserver, permissionsObserver, checkLocationPermissionGranted));
  }

  /**
   * Java evaluates the four provider calls left to right, so dependencies are resolved in
   * parameter order on every call.
   */
  @Override
  public LocationPermissionHandler get() {
    return provideLocationPermissionHandler(checkGpsAvailableUseCaseProvider.get(), locationSettingsObserverFactoryProvider.get(), permissionsObserverFactoryProvider.get(), checkLocationPermissionGrantedProvider.get());
  }
}
