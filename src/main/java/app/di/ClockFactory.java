package app.di;

import java.time.LocalDateTime;
import vc.c_2;
import vc.f_2;

/**
 * Supplies a LocalDateTime taken from the module.
 */
public final class ClockFactory implements c_2<LocalDateTime> {
  private final AppBindingsModule component;

  public ClockFactory(AppBindingsModule component) {
    this.component = component;
  }

  public static ClockFactory create(AppBindingsModule component) {
    return new ClockFactory(component);
  }

  public static LocalDateTime proxyProvideNow(AppBindingsModule instance) {
    return f_2.e(instance.provideCurrentTime());
  }

  /**
   * provideCurrentTime is called on every get(), and the value is never stored.
   */
  @Override
  public LocalDateTime get() {
    return proxyProvideNow(component);
  }
}
