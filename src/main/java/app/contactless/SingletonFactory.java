/*
 * Supplies IsContactlessExpressEnabledUseCaseImpl, which needs no inputs: create() returns one
 * factory object built once in the lazy InstanceHolder, and every get() calls createInstance to
 * construct a new instance.
 */
package app.contactless;

public final class SingletonFactory implements dagger.internal.Factory<IsContactlessExpressEnabledUseCaseImpl> {
  public static SingletonFactory create() {
    return InstanceHolder.getInstance();
  }

  public static IsContactlessExpressEnabledUseCaseImpl createInstance() {
    return new IsContactlessExpressEnabledUseCaseImpl();
  }

  @Override
  public IsContactlessExpressEnabledUseCaseImpl get() {
    return createInstance();
  }

  private static final class InstanceHolder {
    private static final SingletonFactory INSTANCE = new SingletonFactory();

    static SingletonFactory getInstance() {
      return INSTANCE;
    }
  }
}
