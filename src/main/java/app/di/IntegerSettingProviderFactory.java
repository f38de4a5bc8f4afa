/*
 * Supplies a boxed Integer holding AppBindingsModule's provideVersionCode, fetched again on each
 * get() call.
 */
package app.di;

import dagger.internal.Factory;

public final class IntegerSettingProviderFactory implements Factory<Integer> {
  private final AppBindingsModule module;

  public IntegerSettingProviderFactory(AppBindingsModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return Integer.valueOf(provideIntegerSetting(module));
  }

  public static IntegerSettingProviderFactory create(AppBindingsModule module) {
    return new IntegerSettingProviderFactory(module);
  }

  public static int provideIntegerSetting(AppBindingsModule instance) {
    // Returning an int lets direct callers skip boxing, while get() wraps the value for
    // Factory<Integer>.
    return instance.provideVersionCode();
  }
}
