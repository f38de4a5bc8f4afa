/*
 * Provides a new DeeplinkRouteMapper on every get(). The factory has no state, so create() shares
 * one instance of it.
 */
package deeplink;

import dagger.internal.Factory;

public final class AppModuleFactory implements Factory<DeeplinkRouteMapper> {
  public static AppModuleFactory create() {
    return Holder.instance();
  }

  public static DeeplinkRouteMapper provide() {
    return new DeeplinkRouteMapper();
  }

  @Override
  public DeeplinkRouteMapper get() {
    return provide();
  }

  /**
   * The JVM initializes Holder once, on first use, so the shared factory is built lazily.
   */
  private static final class Holder {
    private static final AppModuleFactory INSTANCE = new AppModuleFactory();

    static AppModuleFactory instance() {
      return INSTANCE;
    }
  }
}
