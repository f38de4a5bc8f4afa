package app.di;

import app.icons.LocationSource;
import location.LocationUpdater;
import vc.c_2;
import vc.f_2;

public final class LocationSourceFactory implements c_2<LocationSource> {
  /**
   * Calls the LocationModule singleton directly, so no module instance is held or needed.
   */
  public static LocationSource provideLocationSource(LocationUpdater source) {
    return f_2.e(LocationModule.INSTANCE.provideUserLocationSource(source));
  }
}
