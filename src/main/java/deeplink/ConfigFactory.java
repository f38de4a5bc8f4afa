/*
 * Provides a new DeeplinkRouteStorage on every get(), so two dependents share one storage only if
 * the Provider wrapping this factory caches it. create() hands out a single stateless factory
 * instance held in Holder.
 */
package deeplink;

import dagger.internal.Factory;

public final class ConfigFactory implements Factory<DeeplinkRouteStorage> {
  public static ConfigFactory create() {
    return Holder.instance();
  }

  public static DeeplinkRouteStorage provide() {
    return new DeeplinkRouteStorage();
  }

  @Override
  public DeeplinkRouteStorage get() {
    return provide();
  }

  private static final class Holder {
    private static final ConfigFactory INSTANCE = new ConfigFactory();

    static ConfigFactory instance() {
      return INSTANCE;
    }
  }
}
