package app.di;

import vc.c_2;
import vc.f_2;

/**
 * Supplies the activity Class that notifications open.
 */
public final class TypeFactory implements c_2<Class<?>> {
  private final AppBindingsModule component;

  public TypeFactory(AppBindingsModule component) {
    this.component = component;
  }

  public static TypeFactory create(AppBindingsModule component) {
    return new TypeFactory(component);
  }

  /**
   * The wildcard type places no compile-time limit on which class the module returns.
   */
  public static Class<?> proxyProvideType(AppBindingsModule instance) {
    return f_2.e(instance.provideNotificationActivityClass());
  }

  @Override
  public Class<?> get() {
    return proxyProvideType(component);
  }
}
