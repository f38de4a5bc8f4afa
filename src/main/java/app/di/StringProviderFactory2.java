package app.di;

import vc.c_2;
import vc.f_2;

public final class StringProviderFactory2 implements c_2<String> {
  private final AppBindingsModule module;

  public StringProviderFactory2(AppBindingsModule module) {
    this.module = module;
  }

  public static StringProviderFactory2 create(AppBindingsModule module) {
    return new StringProviderFactory2(module);
  }

  /**
   * Static so callers holding a module can get the value without a factory; nothing is cached
   * between calls.
   */
  public static String provideString(AppBindingsModule module) {
    return f_2.e(module.provideEmptyString());
  }

  @Override
  public String get() {
    return provideString(module);
  }
}
