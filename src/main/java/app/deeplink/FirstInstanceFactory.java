/*
 * Supplies DeepLinkResolver instances through one shared factory created lazily by the holder
 * class; get() builds a new resolver on each call, so the factory keeps no state.
 */
package app.deeplink;

import dagger.internal.Factory;

public final class FirstInstanceFactory implements Factory<DeepLinkResolver> {
  private static final class SingletonHolder {
    private static final FirstInstanceFactory INSTANCE = new FirstInstanceFactory();

    static FirstInstanceFactory instance() {
      return INSTANCE;
    }
  }

  public static FirstInstanceFactory create() {
    return SingletonHolder.instance();
  }

  public static DeepLinkResolver newInstance() {
    return new DeepLinkResolver();
  }

  @Override
  public DeepLinkResolver get() {
    return newInstance();
  }
}
