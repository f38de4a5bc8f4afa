/*
 * Supplies the Integer returned by the held AppModule's provideNotificationIconRes.
 */
package app.di;

import dagger.internal.Factory;

public final class ProvideIntegerFactory implements Factory<Integer> {
  private final AppModule module;

  public ProvideIntegerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provide(module);
  }

  public static ProvideIntegerFactory create(AppModule module) {
    return new ProvideIntegerFactory(module);
  }

  /**
   * Returns a primitive int, so unlike object providers no null check applies; get() boxes it.
   */
  public static int provide(AppModule instance) {
    return instance.provideNotificationIconRes();
  }
}
