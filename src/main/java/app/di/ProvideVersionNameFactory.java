/*
 * Supplies the String returned by the held AppModule's provideVersionName, needing no other
 * dependency.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideVersionNameFactory implements Factory<String> {
  private final AppModule module;

  public ProvideVersionNameFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provide(module);
  }

  public static ProvideVersionNameFactory create(AppModule module) {
    return new ProvideVersionNameFactory(module);
  }

  public static String provide(AppModule instance) {
    // Throws NullPointerException if the module returns null instead of a String.
    return Preconditions.checkNotNullFromProvides(instance.provideVersionName());
  }
}
