/*
 * Provides a String from AppBindingsModule.provideEmptyString, calling the module again on each
 * get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringProviderFactory2 implements Factory<String> {
  private final AppBindingsModule module;

  public StringProviderFactory2(AppBindingsModule module) {
    this.module = module;
  }

  public static StringProviderFactory2 create(AppBindingsModule module) {
    return new StringProviderFactory2(module);
  }

  public static String provideString(AppBindingsModule module) {
    // checkNotNullFromProvides rejects null, so dependents can rely on a non-null String.
    return Preconditions.checkNotNullFromProvides(module.provideEmptyString());
  }

  @Override
  public String get() {
    return provideString(module);
  }
}
