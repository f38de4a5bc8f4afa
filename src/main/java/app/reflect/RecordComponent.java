/*
 * Presents a record component to Kotlin reflection as a JavaRecordComponent. The component is
 * stored as a plain Object. getMember and getType ask Java16RecordComponentsLoader for its
 * accessor Method and its Class, and a null answer becomes NoSuchMethodError. The type is wrapped
 * as a ReflectJavaClassifierType.
 */
package app.reflect;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClassifierType;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaMember;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaRecordComponent;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;

public final class RecordComponent extends ReflectJavaMember implements JavaRecordComponent {
  private final Object recordComponent;

  public RecordComponent(final Object recordComponent) {
    this.recordComponent = recordComponent;
  }

  @Override
  public Member getMember() {
    Method getAccessor = Java16RecordComponentsLoader.INSTANCE.loadGetAccessor(this.recordComponent);
    if (getAccessor == null) {
      throw new NoSuchMethodError("Can't find `getAccessor` method");
    }

    return getAccessor;
  }

  /**
   * Java sees the inherited List of ReflectJavaAnnotation and the Collection of JavaAnnotation that
   * JavaRecordComponent asks for as two methods; this raw override joins them.
   */
  @Override
  @SuppressWarnings("rawtypes")
  public List getAnnotations() {
    return super.getAnnotations();
  }

  /**
   * Fixed to false; the component is never inspected for variable arity.
   */
  @Override
  public boolean isVararg() {
    return false;
  }

  /**
   * A new wrapper is created on every call, and the loader is asked again each time, as nothing is
   * cached.
   */
  @Override
  public JavaType getType() {
    Class<?> getType = Java16RecordComponentsLoader.INSTANCE.loadGetType(this.recordComponent);
    if (getType == null) {
      throw new NoSuchMethodError("Can't find `getType` method");
    }

    return new ReflectJavaClassifierType(getType);
  }

}
