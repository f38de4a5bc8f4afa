/*
 * Exposes the long from AppBindingsModule.provideFifteenMinutesInMillis as a boxed Long binding.
 */
package app.di;

import dagger.internal.Factory;

public final class TimestampFactory implements Factory<Long> {
  private final AppBindingsModule component;

  public TimestampFactory(AppBindingsModule component) {
    this.component = component;
  }

  public static TimestampFactory create(AppBindingsModule component) {
    return new TimestampFactory(component);
  }

  public static long proxyProvideTimestamp(AppBindingsModule instance) {
    // The return is primitive, so no null check is needed; get() autoboxes it and calls the module
    // each time.
    return instance.provideFifteenMinutesInMillis();
  }

  @Override
  public Long get() {
    return proxyProvideTimestamp(component);
  }
}
