/*
 * Supplies a boxed Boolean read from AppBindingsModule's isFalseFlagOne on each get() call.
 */
package app.di;

import dagger.internal.Factory;

public final class FalseFlagOneProviderFactory implements Factory<Boolean> {
  private final AppBindingsModule module;

  public FalseFlagOneProviderFactory(AppBindingsModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // Boolean.valueOf boxes the primitive. A primitive boolean cannot be null, so no null check is
    // applied.
    return Boolean.valueOf(provideFalseFlagOne(module));
  }

  public static FalseFlagOneProviderFactory create(AppBindingsModule module) {
    return new FalseFlagOneProviderFactory(module);
  }

  public static boolean provideFalseFlagOne(AppBindingsModule instance) {
    return instance.isFalseFlagOne();
  }
}
