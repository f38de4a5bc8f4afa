/*
 * Supplies CompleteUseCase instances for dependency injection through one stateless factory,
 * created lazily by the holder class on the first create(); each get() call builds a fresh use
 * case with no arguments.
 */
package app.completion;

import dagger.internal.Factory;

public final class SecondInstanceFactory implements Factory<CompleteUseCase> {
  private static final class SingletonHolder {
    private static final SecondInstanceFactory INSTANCE = new SecondInstanceFactory();

    static SecondInstanceFactory instance() {
      return INSTANCE;
    }
  }

  public static SecondInstanceFactory create() {
    return SingletonHolder.instance();
  }

  public static CompleteUseCase newInstance() {
    return new CompleteUseCase();
  }

  @Override
  public CompleteUseCase get() {
    return newInstance();
  }
}
