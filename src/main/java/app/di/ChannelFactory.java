package app.di;

import app.settings3.TimestampStore;
import app.storage.LastOffersTimeStore;
import je.a_2;
import vc.c_2;
import vc.f_2;

/**
 * Exposes LastOffersTimeStore under the TimestampStore interface.
 */
public final class ChannelFactory implements c_2<TimestampStore> {
  private final AppBindingsModule component;

  private final a_2<LastOffersTimeStore> channelProvider;

  public ChannelFactory(AppBindingsModule component,
      a_2<LastOffersTimeStore> channelProvider) {
    this.component = component;
    this.channelProvider = channelProvider;
  }

  public static ChannelFactory create(AppBindingsModule component,
      a_2<LastOffersTimeStore> channelProvider) {
    return new ChannelFactory(component, channelProvider);
  }

  /**
   * The store is passed to the module on every call. This factory keeps no reference to the
   * result.
   */
  public static TimestampStore proxyProvideChannel(AppBindingsModule instance,
      LastOffersTimeStore lastOffersTimeStore) {
    return f_2.e(instance.bindSharedPrefsLastTimeOffersViewedStorage(lastOffersTimeStore));
  }

  @Override
  public TimestampStore get() {
    return proxyProvideChannel(component, channelProvider.get());
  }
}
