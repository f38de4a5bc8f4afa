package app.di;

import android.content.Context;
import com.google.android.gms.location.LocationRequest;
import je.a_2;
import location.LocationUpdater;
import vc.c_2;
import vc.f_2;

/**
 * Holds providers, not values, so Context and LocationRequest are only resolved when get() runs.
 */
public final class LocationSourceProviderFactory implements c_2<LocationUpdater> {
  private final a_2<Context> contextProvider;

  private final a_2<LocationRequest> locationRequestProvider;

  public LocationSourceProviderFactory(a_2<Context> contextProvider,
      a_2<LocationRequest> locationRequestProvider) {
    this.contextProvider = contextProvider;
    this.locationRequestProvider = locationRequestProvider;
  }

  public static LocationSourceProviderFactory create(a_2<Context> contextProvider,
      a_2<LocationRequest> locationRequestProvider) {
    return new LocationSourceProviderFactory(contextProvider, locationRequestProvider);
  }

  /**
   * Goes through the LocationModule singleton, not an injected module. Context comes first and the
   * request second, as provideUserLocationProvider takes them.
   */
  public static LocationUpdater provideLocationSource(Context context,
      LocationRequest locationRequest) {
    return f_2.e(LocationModule.INSTANCE.provideUserLocationProvider(context, locationRequest));
  }

  @Override
  public LocationUpdater get() {
    return provideLocationSource(contextProvider.get(), locationRequestProvider.get());
  }
}
