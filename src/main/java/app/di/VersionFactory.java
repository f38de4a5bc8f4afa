/*
 * Exposes the int from RemoteConfigDefaults.getRemoteConfigDefaultsResId as a boxed Integer
 * binding.
 */
package app.di;

import dagger.internal.Factory;

public final class VersionFactory implements Factory<Integer> {
  private final RemoteConfigDefaults component;

  public VersionFactory(RemoteConfigDefaults component) {
    this.component = component;
  }

  public static VersionFactory create(RemoteConfigDefaults component) {
    return new VersionFactory(component);
  }

  public static int proxyProvideVersion(RemoteConfigDefaults instance) {
    // The result is primitive, so nothing is null-checked; get() boxes it and asks the module
    // again on each call.
    return instance.getRemoteConfigDefaultsResId();
  }

  @Override
  public Integer get() {
    return proxyProvideVersion(component);
  }
}
