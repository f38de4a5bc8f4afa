package app.di;

import vc.c_2;
import vc.f_2;

public final class StringSettingProviderFactory implements c_2<String> {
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

  /**
   * Each call asks the module for the package name again. StringProviderFactory also yields a
   * String.
   */
  public static String provideStringSetting(AppBindingsModule instance) {
    return f_2.e(instance.provideAppPackageName());
  }
}
