/*
 * Supplies a String binding from AppBindingsModule.provideApiKey, with no dependencies beyond the
 * module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TextFactory implements Factory<String> {
  private final AppBindingsModule component;

  public TextFactory(AppBindingsModule component) {
    this.component = component;
  }

  public static TextFactory create(AppBindingsModule component) {
    return new TextFactory(component);
  }

  public static String proxyProvideText(AppBindingsModule instance) {
    // A null key from the module raises NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApiKey());
  }

  @Override
  public String get() {
    return proxyProvideText(component);
  }
}
