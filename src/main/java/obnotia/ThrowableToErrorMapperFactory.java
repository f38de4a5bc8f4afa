package obnotia;

import vc.c_2;

public final class ThrowableToErrorMapperFactory implements c_2<ThrowableToErrorMapper> {
  /**
   * Holder class initialisation creates the shared factory once, thread-safely, on first call;
   * each get() still builds a new mapper.
   */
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
