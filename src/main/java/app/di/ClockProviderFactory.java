package app.di;

import app.time.SystemClock;
import datetime.Clock;
import je.a_2;
import vc.c_2;
import vc.f_2;

public final class ClockProviderFactory implements c_2<Clock> {
  private final AppBindingsModule module;

  private final a_2<SystemClock> provider;

  public ClockProviderFactory(AppBindingsModule module, a_2<SystemClock> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Clock get() {
    // Resolves SystemClock on every call; nothing is cached, so reuse depends on the provider.
    return provideClock(module, provider.get());
  }

  public static ClockProviderFactory create(AppBindingsModule module,
      a_2<SystemClock> provider) {
    return new ClockProviderFactory(module, provider);
  }

  /**
   * Passing a different a_2<SystemClock> to create() changes the time source without changing this
   * class.
   */
  public static Clock provideClock(AppBindingsModule instance, SystemClock systemClock) {
    return f_2.e(instance.bindTimeProvider(systemClock));
  }
}
