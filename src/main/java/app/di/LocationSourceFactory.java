/*
 * Offers only a static conversion of a LocationUpdater into a LocationSource through
 * LocationModule.INSTANCE, with a null check. Because the class is abstract, it is never
 * instantiated.
 */
package app.di;

import app.icons.LocationSource;
import location.LocationUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LocationSourceFactory implements Factory<LocationSource> {
  public static LocationSource provideLocationSource(LocationUpdater source) {
    return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.provideUserLocationSource(source));
  }
}
