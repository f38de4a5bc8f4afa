/*
 * Supplies a boxed Boolean from AppBindingsModule's isFalseFlagTwo, read again every time get()
 * runs.
 */
package app.di;

import dagger.internal.Factory;

public final class FalseFlagTwoProviderFactory implements Factory<Boolean> {
  private final AppBindingsModule module;

  public FalseFlagTwoProviderFactory(AppBindingsModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return Boolean.valueOf(provideFalseFlagTwo(module));
  }

  public static FalseFlagTwoProviderFactory create(AppBindingsModule module) {
    return new FalseFlagTwoProviderFactory(module);
  }

  public static boolean provideFalseFlagTwo(AppBindingsModule instance) {
    // The module returns a primitive boolean, so no null check is needed, unlike the factories
    // here that return objects.
    return instance.isFalseFlagTwo();
  }
}
