/*
 * Supplies a LocationRequest from LocationModule.INSTANCE.createLocationRequest; the factory has
 * no state, so one shared instance serves every caller of create.
 */
package app.di;

import com.google.android.gms.location.LocationRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLocationRequestFactory implements Factory<LocationRequest> {
  @Override
  public LocationRequest get() {
    return provide();
  }

  public static ProvideLocationRequestFactory create() {
    // The holder class is initialized on first use, giving one lazily built instance whose
    // creation the JVM makes thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static LocationRequest provide() {
    return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.createLocationRequest());
  }

  private static final class InstanceHolder {
    private static final ProvideLocationRequestFactory INSTANCE = new ProvideLocationRequestFactory();
  }
}
