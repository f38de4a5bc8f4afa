/*
 * Supplies a Class<?> binding from AppBindingsModule.provideNotificationActivityClass; it needs
 * only the module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TypeFactory implements Factory<Class<?>> {
  private final AppBindingsModule component;

  public TypeFactory(AppBindingsModule component) {
    this.component = component;
  }

  public static TypeFactory create(AppBindingsModule component) {
    return new TypeFactory(component);
  }

  public static Class<?> proxyProvideType(AppBindingsModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null instead of a
    // class.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationActivityClass());
  }

  @Override
  public Class<?> get() {
    return proxyProvideType(component);
  }
}
