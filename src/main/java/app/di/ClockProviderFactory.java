/*
 * Binds the app Clock to a SystemClock through the module's bindTimeProvider. get() resolves the
 * SystemClock from the stored provider on each call and hands it, with the module, to
 * provideClock.
 */
package app.di;

import app.time.SystemClock;
import datetime.Clock;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClockProviderFactory implements Factory<Clock> {
  private final AppBindingsModule module;

  private final Provider<SystemClock> provider;

  public ClockProviderFactory(AppBindingsModule module, Provider<SystemClock> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Clock get() {
    return provideClock(module, provider.get());
  }

  public static ClockProviderFactory create(AppBindingsModule module,
      Provider<SystemClock> provider) {
    return new ClockProviderFactory(module, provider);
  }

  /**
   * Passing a different Provider<SystemClock> to create() changes the time source without changing this
   * class.
   */
  public static Clock provideClock(AppBindingsModule instance, SystemClock systemClock) {
    // checkNotNullFromProvides throws NullPointerException when bindTimeProvider returns null, so
    // callers never receive a null Clock.
    return Preconditions.checkNotNullFromProvides(instance.bindTimeProvider(systemClock));
  }
}
