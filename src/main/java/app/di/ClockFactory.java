/*
 * Supplies a LocalDateTime from AppBindingsModule.provideCurrentTime; it has no dependencies
 * besides the module.
 */
package app.di;

import java.time.LocalDateTime;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClockFactory implements Factory<LocalDateTime> {
  private final AppBindingsModule component;

  public ClockFactory(AppBindingsModule component) {
    this.component = component;
  }

  public static ClockFactory create(AppBindingsModule component) {
    return new ClockFactory(component);
  }

  public static LocalDateTime proxyProvideNow(AppBindingsModule instance) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentTime());
  }

  @Override
  public LocalDateTime get() {
    // Each get() calls the module afresh; no value is held between calls.
    return proxyProvideNow(component);
  }
}
