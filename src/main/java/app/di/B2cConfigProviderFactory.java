/*
 * Supplies a B2cConfig from AuthPolicyConfig's companion. The factory holds no module or inputs,
 * so one shared factory instance serves all callers.
 */
package app.di;

import app.auth.b2c.B2cConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class B2cConfigProviderFactory implements Factory<B2cConfig> {
  @Override
  public B2cConfig get() {
    return provideB2cConfig();
  }

  public static B2cConfigProviderFactory create() {
    return InstanceHolder.INSTANCE.getInstance();
  }

  public static B2cConfig provideB2cConfig() {
    return Preconditions.checkNotNullFromProvides(AuthPolicyConfig.Companion.createB2cConfig());
  }

  /**
   * The enum holder creates the single factory when InstanceHolder is first used, and the JVM's
   * class initialization makes that creation thread safe.
   */
  private static enum InstanceHolder {
    INSTANCE;

    private final B2cConfigProviderFactory instance = new B2cConfigProviderFactory();

    B2cConfigProviderFactory getInstance() {
      return instance;
    }
  }
}
