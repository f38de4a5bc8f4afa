package obnotia;

import dagger.internal.Factory;

public final class VoucherShareRequestMapperFactory implements Factory<VoucherShareRequestMapper> {
  /**
   * Shared factory instance from the holder idiom, created on first call; every provide() or get()
   * still returns a new mapper.
   */
  public static VoucherShareRequestMapperFactory create() {
    return Holder.instance();
  }

  public static VoucherShareRequestMapper provide() {
    return new VoucherShareRequestMapper();
  }

  @Override
  public VoucherShareRequestMapper get() {
    return provide();
  }

  private static final class Holder {
    private static final VoucherShareRequestMapperFactory INSTANCE = new VoucherShareRequestMapperFactory();

    static VoucherShareRequestMapperFactory instance() {
      return INSTANCE;
    }
  }
}
