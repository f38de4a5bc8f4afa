package app.di;

import app.auth.b2c.B2cConfig;
import vc.c_2;
import vc.f_2;

public final class B2cConfigProviderFactory implements c_2<B2cConfig> {
  @Override
  public B2cConfig get() {
    return provideB2cConfig();
  }

  public static B2cConfigProviderFactory create() {
    return InstanceHolder.INSTANCE.getInstance();
  }

  /**
   * Builds a new config on each call; only the factory object is shared.
   */
  public static B2cConfig provideB2cConfig() {
    return f_2.e(AuthPolicyConfig.Companion.createB2cConfig());
  }

  /**
   * The JVM initialises INSTANCE once on first use, so every create() returns the same stateless
   * factory.
   */
  private static enum InstanceHolder {
    INSTANCE;

    private final B2cConfigProviderFactory instance = new B2cConfigProviderFactory();

    B2cConfigProviderFactory getInstance() {
      return instance;
    }
  }
}
