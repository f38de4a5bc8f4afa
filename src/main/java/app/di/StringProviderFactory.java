package app.di;

import vc.c_2;
import vc.f_2;

public final class StringProviderFactory implements c_2<String> {
  private final AppBindingsModule module;

  public StringProviderFactory(AppBindingsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideString(module);
  }

  public static StringProviderFactory create(AppBindingsModule module) {
    return new StringProviderFactory(module);
  }

  /**
   * StringSettingProviderFactory also yields a String, so type alone does not separate this token
   * from the package name.
   */
  public static String provideString(AppBindingsModule instance) {
    return f_2.e(instance.provideDeepLinkToken());
  }
}
