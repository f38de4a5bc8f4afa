/*
 * Supplies WorkInfoStateMapper instances through one shared factory created lazily by the holder
 * class on the first create(); get() returns a fresh mapper every time rather than caching one.
 */
package app.di.third;

import dagger.internal.Factory;

public final class ThirdInstanceFactory implements Factory<WorkInfoStateMapper> {
  private static final class SingletonHolder {
    private static final ThirdInstanceFactory INSTANCE = new ThirdInstanceFactory();

    static ThirdInstanceFactory instance() {
      return INSTANCE;
    }
  }

  public static ThirdInstanceFactory create() {
    return SingletonHolder.instance();
  }

  public static WorkInfoStateMapper newInstance() {
    return new WorkInfoStateMapper();
  }

  @Override
  public WorkInfoStateMapper get() {
    return newInstance();
  }
}
