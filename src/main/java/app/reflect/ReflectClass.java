/*
 * Represents a primitive or void Java type for Kotlin reflection, backed by a Class. getType maps
 * the class to a PrimitiveType by its name, and annotations are always an empty list.
 */
package app.reflect;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaType;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPrimitiveType;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

/** Java type backed by a reflected {@link Class}. */
public final class ReflectClass extends ReflectJavaType implements JavaPrimitiveType {
  private final Class<?> reflectType;

  /**
   * Set once to an empty list in the constructor; no code here adds annotations.
   */
  private final Collection<JavaAnnotation> annotations;

  public ReflectClass(final Class<?> reflectType) {
    this.reflectType = reflectType;
    this.annotations = CollectionsKt.emptyList();
  }

  @Override
  protected Class<?> getReflectType() {
    return reflectType;
  }

  @Override
  public Collection<JavaAnnotation> getAnnotations() {
    return annotations;
  }

  /**
   * Void yields null; otherwise the class name is looked up, so int.class, named "int", maps
   * through JvmPrimitiveType to its PrimitiveType.
   */
  @Override
  public PrimitiveType getType() {
    if (Intrinsics.areEqual(getReflectType(), Void.TYPE)) {
      return null;
    }

    return JvmPrimitiveType.get(getReflectType().getName()).getPrimitiveType();
  }

  @Override
  public boolean isDeprecatedInJavaDoc() {
    return false;
  }

}
