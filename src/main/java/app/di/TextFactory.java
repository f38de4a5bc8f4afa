package app.di;

import vc.c_2;
import vc.f_2;

/**
 * Supplies a String from the module's provideApiKey.
 */
public final class TextFactory implements c_2<String> {
  private final AppBindingsModule component;

  public TextFactory(AppBindingsModule component) {
    this.component = component;
  }

  public static TextFactory create(AppBindingsModule component) {
    return new TextFactory(component);
  }

  public static String proxyProvideText(AppBindingsModule instance) {
    return f_2.e(instance.provideApiKey());
  }

  /**
   * The module is asked on every call, and this factory keeps no copy of the string.
   */
  @Override
  public String get() {
    return proxyProvideText(component);
  }
}
