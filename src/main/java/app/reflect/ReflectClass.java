package app.reflect;

import java.util.Collection;

/** Java type backed by a reflected {@link Class}. */
public final class ReflectClass extends tf.z_2 implements dg.v_2 {
  private final Class<?> reflectType;

  private final Collection<dg.a_2> annotations;

  public ReflectClass(final Class<?> reflectType) {
    this.reflectType = reflectType;
    this.annotations = le.s_2.j();
  }

  @Override
  protected Class<?> U() {
    return reflectType;
  }

  @Override
  public Collection<dg.a_2> getAnnotations() {
    return annotations;
  }

  @Override
  public kf.i_2 getType() {
    if (xe.q_2.b(U(), Void.TYPE)) {
      return null;
    }

    return vg.e_2.f(U().getName()).m();
  }

  @Override
  public boolean i() {
    return false;
  }

}
