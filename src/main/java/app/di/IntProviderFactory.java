/*
 * Injects an Integer taken from AppBindingsModule.provideSdkVersion, which is called anew on each
 * get() and autoboxed; the primitive result can't be null, so there is no null check.
 */
package app.di;

import dagger.internal.Factory;

public final class IntProviderFactory implements Factory<Integer> {
  private final AppBindingsModule module;

  public IntProviderFactory(AppBindingsModule module) {
    this.module = module;
  }

  public static IntProviderFactory create(AppBindingsModule module) {
    return new IntProviderFactory(module);
  }

  public static int provideInt(AppBindingsModule module) {
    return module.provideSdkVersion();
  }

  @Override
  public Integer get() {
    return provideInt(module);
  }
}
