/*
 * Supplies an Integer taken from the held AppModule's provideGoogleMapsKey, with no other
 * dependency.
 */
package app.di;

import dagger.internal.Factory;

public final class ProvideGoogleMapsKeyFactory implements Factory<Integer> {
  private final AppModule module;

  public ProvideGoogleMapsKeyFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provide(module);
  }

  public static ProvideGoogleMapsKeyFactory create(AppModule module) {
    return new ProvideGoogleMapsKeyFactory(module);
  }

  /**
   * No null check is needed: the value is a primitive int, which get() autoboxes.
   */
  public static int provide(AppModule instance) {
    return instance.provideGoogleMapsKey();
  }
}
