/*
 * Supplies LocationUseCase by passing a LocationUpdater from the held provider to
 * LocationModule.INSTANCE.provideLocationSourceAdapter; no AppModule is held.
 */
package app.di;

import app.location2.LocationUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import location.LocationUpdater;

public final class ProvideLocationUseCaseFactory implements Factory<LocationUseCase> {
  private final Provider<LocationUpdater> locationProvider;

  public ProvideLocationUseCaseFactory(Provider<LocationUpdater> locationProvider) {
    this.locationProvider = locationProvider;
  }

  @Override
  public LocationUseCase get() {
    // Gets a LocationUpdater from the provider each time and calls provide again.
    return provide(locationProvider.get());
  }

  public static ProvideLocationUseCaseFactory create(Provider<LocationUpdater> locationProvider) {
    return new ProvideLocationUseCaseFactory(locationProvider);
  }

  public static LocationUseCase provide(LocationUpdater location) {
    // A null adapter from the module triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.provideLocationSourceAdapter(location));
  }
}
