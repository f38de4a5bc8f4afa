package obnotia;

import vc.c_2;

public final class AcceptVouchersRequestMapperFactory implements c_2<AcceptVouchersRequestMapper> {
  /**
   * The JVM creates the shared factory on first use under class-init locking; provide() and get()
   * still return new mappers.
   */
  public static AcceptVouchersRequestMapperFactory create() {
    return Holder.instance();
  }

  public static AcceptVouchersRequestMapper provide() {
    return new AcceptVouchersRequestMapper();
  }

  @Override
  public AcceptVouchersRequestMapper get() {
    return provide();
  }

  private static final class Holder {
    private static final AcceptVouchersRequestMapperFactory INSTANCE = new AcceptVouchersRequestMapperFactory();

    static AcceptVouchersRequestMapperFactory instance() {
      return INSTANCE;
    }
  }
}
