/*
 * Builds the LocationUpdater by passing an Android Context and a Play Services LocationRequest to
 * LocationModule.INSTANCE.provideUserLocationProvider. Its output type is the input of
 * LocationSourceFactory.provideLocationSource, so the updater comes first and the source is made
 * from it.
 */
package app.di;

import android.content.Context;
import com.google.android.gms.location.LocationRequest;
import javax.inject.Provider;
import location.LocationUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationSourceProviderFactory implements Factory<LocationUpdater> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationRequest> locationRequestProvider;

  public LocationSourceProviderFactory(Provider<Context> contextProvider,
      Provider<LocationRequest> locationRequestProvider) {
    this.contextProvider = contextProvider;
    this.locationRequestProvider = locationRequestProvider;
  }

  public static LocationSourceProviderFactory create(Provider<Context> contextProvider,
      Provider<LocationRequest> locationRequestProvider) {
    return new LocationSourceProviderFactory(contextProvider, locationRequestProvider);
  }

  /**
   * It is named provideLocationSource though it returns a LocationUpdater; callers select it by
   * return type, and a null from the module raises a NullPointerException.
   */
  public static LocationUpdater provideLocationSource(Context context,
      LocationRequest locationRequest) {
    return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.provideUserLocationProvider(context, locationRequest));
  }

  @Override
  public LocationUpdater get() {
    return provideLocationSource(contextProvider.get(), locationRequestProvider.get());
  }
}
