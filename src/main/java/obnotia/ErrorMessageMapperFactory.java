/*
 * Provides a new ErrorMessageMapper from every get(), with no inputs. create() always returns the
 * one factory instance held in the lazily initialized Holder.
 */
package obnotia;

import dagger.internal.Factory;

public final class ErrorMessageMapperFactory implements Factory<ErrorMessageMapper> {
  public static ErrorMessageMapperFactory create() {
    return Holder.instance();
  }

  public static ErrorMessageMapper provide() {
    return new ErrorMessageMapper();
  }

  @Override
  public ErrorMessageMapper get() {
    return provide();
  }

  private static final class Holder {
    private static final ErrorMessageMapperFactory INSTANCE = new ErrorMessageMapperFactory();

    static ErrorMessageMapperFactory instance() {
      return INSTANCE;
    }
  }
}
