/*
 * Supplies a new ThrowableToErrorMapper from every get() and from provide(). The factory has no
 * dependencies and exists as one instance, held in Holder and built lazily by the JVM when
 * create() is first called.
 */
package obnotia;

import dagger.internal.Factory;

public final class ThrowableToErrorMapperFactory implements Factory<ThrowableToErrorMapper> {
  public static ThrowableToErrorMapperFactory create() {
    return Holder.instance();
  }

  public static ThrowableToErrorMapper provide() {
    return new ThrowableToErrorMapper();
  }

  @Override
  public ThrowableToErrorMapper get() {
    return provide();
  }

  private static final class Holder {
    private static final ThrowableToErrorMapperFactory INSTANCE = new ThrowableToErrorMapperFactory();

    static ThrowableToErrorMapperFactory instance() {
      return INSTANCE;
    }
  }
}
