package app.di;

import vc.c_2;

/**
 * Supplies an int count from the module.
 */
public final class CountFactory implements c_2<Integer> {
  private final AppBindingsModule component;

  public CountFactory(AppBindingsModule component) {
    this.component = component;
  }

  public static CountFactory create(AppBindingsModule component) {
    return new CountFactory(component);
  }

  /**
   * Returns a primitive int, which get() boxes to Integer.
   */
  public static int proxyProvideCount(AppBindingsModule instance) {
    return instance.provideThree();
  }

  @Override
  public Integer get() {
    return proxyProvideCount(component);
  }
}
