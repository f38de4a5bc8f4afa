/*
 * Exposes the boolean from AppBindingsModule.isFalseFlagThree as an injectable Boolean, and reads
 * the module again on every get().
 */
package app.di;

import dagger.internal.Factory;

public final class BooleanProviderFactory implements Factory<Boolean> {
  private final AppBindingsModule module;

  public BooleanProviderFactory(AppBindingsModule module) {
    this.module = module;
  }

  public static BooleanProviderFactory create(AppBindingsModule module) {
    return new BooleanProviderFactory(module);
  }

  public static boolean provideBoolean(AppBindingsModule module) {
    return module.isFalseFlagThree();
  }

  @Override
  public Boolean get() {
    // The primitive is autoboxed here; because it is primitive it can't be null, so no null check
    // is made.
    return provideBoolean(module);
  }
}
