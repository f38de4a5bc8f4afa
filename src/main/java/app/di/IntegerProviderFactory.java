/*
 * Supplies a boxed Integer taken from AppBindingsModule's provideGooglePlayStoreUrl, read on every
 * get() call.
 */
package app.di;

import dagger.internal.Factory;

public final class IntegerProviderFactory implements Factory<Integer> {
  private final AppBindingsModule module;

  public IntegerProviderFactory(AppBindingsModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // Integer.valueOf boxes the module's primitive int, which has no null case to check.
    return Integer.valueOf(provideInteger(module));
  }

  public static IntegerProviderFactory create(AppBindingsModule module) {
    return new IntegerProviderFactory(module);
  }

  public static int provideInteger(AppBindingsModule instance) {
    return instance.provideGooglePlayStoreUrl();
  }
}
