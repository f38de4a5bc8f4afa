/*
 * Provides a new AcceptVouchersRequestMapper from each get(), with no dependencies. create()
 * returns the single stateless factory held by Holder, which the JVM initializes on first use.
 */
package obnotia;

import dagger.internal.Factory;

public final class AcceptVouchersRequestMapperFactory implements Factory<AcceptVouchersRequestMapper> {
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
