/*
 * Supplies a String from AppBindingsModule's provideAppPackageName, fetched again whenever get()
 * runs. get() and the static method share one code path.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringSettingProviderFactory implements Factory<String> {
  private final AppBindingsModule module;

  public StringSettingProviderFactory(AppBindingsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideStringSetting(module);
  }

  public static StringSettingProviderFactory create(AppBindingsModule module) {
    return new StringSettingProviderFactory(module);
  }

  public static String provideStringSetting(AppBindingsModule instance) {
    // Because a String is an object type, the value is null-checked, and a null value throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppPackageName());
  }
}
