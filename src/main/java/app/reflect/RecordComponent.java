package app.reflect;

import java.lang.reflect.Member;
import java.lang.reflect.Method;

public final class RecordComponent extends tf.t_2 implements dg.w_2 {
  private final Object recordComponent;

  public RecordComponent(final Object recordComponent) {
    this.recordComponent = recordComponent;
  }

  @Override
  public Member X() {
    // The accessor and the type are read from the wrapped object on every call, never cached. A
    // null result becomes NoSuchMethodError.
    Method getAccessor = tf.a_2.a.c(this.recordComponent);
    if (getAccessor == null) {
      throw new NoSuchMethodError("Can't find `getAccessor` method");
    }

    return getAccessor;
  }

  @Override
  public boolean a() {
    return false;
  }

  @Override
  public dg.x_2 getType() {
    Class<?> getType = tf.a_2.a.d(this.recordComponent);
    if (getType == null) {
      throw new NoSuchMethodError("Can't find `getType` method");
    }

    return new tf.n_2(getType);
  }

}
