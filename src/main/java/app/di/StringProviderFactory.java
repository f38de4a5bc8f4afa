/*
 * Supplies a String from AppBindingsModule's provideDeepLinkToken, asking the module again on each
 * get() call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringProviderFactory implements Factory<String> {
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

  public static String provideString(AppBindingsModule instance) {
    // A String, unlike a primitive, can be null, so checkNotNullFromProvides throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkToken());
  }
}
