package app.reflect;

import java.lang.reflect.Method;

/**
 * Reads a java.lang.reflect.RecordComponent's accessor and type by reflection, so the code also loads on
 * runtimes without records; kotlin-reflect keeps its own loader package-private. Null where the call fails.
 */
final class Java16RecordComponentsLoader {
  static final Java16RecordComponentsLoader INSTANCE = new Java16RecordComponentsLoader();

  Method loadGetAccessor(Object recordComponent) {
    return (Method) invoke(recordComponent, "getAccessor");
  }

  Class<?> loadGetType(Object recordComponent) {
    return (Class<?>) invoke(recordComponent, "getType");
  }

  private static Object invoke(Object recordComponent, String name) {
    try {
      return Class.forName("java.lang.reflect.RecordComponent").getMethod(name).invoke(recordComponent);
    } catch (ReflectiveOperationException e) {
      return null;
    }
  }
}
