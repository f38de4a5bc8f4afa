/*
 * Exposes the int from AppBindingsModule.provideThree as a boxed Integer binding.
 */
package app.di;

import dagger.internal.Factory;

public final class CountFactory implements Factory<Integer> {
  private final AppBindingsModule component;

  public CountFactory(AppBindingsModule component) {
    this.component = component;
  }

  public static CountFactory create(AppBindingsModule component) {
    return new CountFactory(component);
  }

  public static int proxyProvideCount(AppBindingsModule instance) {
    // The result is primitive, so there is no null check; get() autoboxes it to Integer.
    return instance.provideThree();
  }

  @Override
  public Integer get() {
    return proxyProvideCount(component);
  }
}
