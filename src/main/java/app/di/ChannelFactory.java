/*
 * Supplies a TimestampStore by handing a LastOffersTimeStore to
 * AppBindingsModule.bindSharedPrefsLastTimeOffersViewedStorage. get() obtains the store from its
 * provider on each call and delegates to the static proxy; no instance is cached here.
 */
package app.di;

import app.settings3.TimestampStore;
import app.storage.LastOffersTimeStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelFactory implements Factory<TimestampStore> {
  private final AppBindingsModule component;

  private final Provider<LastOffersTimeStore> channelProvider;

  public ChannelFactory(AppBindingsModule component,
      Provider<LastOffersTimeStore> channelProvider) {
    this.component = component;
    this.channelProvider = channelProvider;
  }

  public static ChannelFactory create(AppBindingsModule component,
      Provider<LastOffersTimeStore> channelProvider) {
    return new ChannelFactory(component, channelProvider);
  }

  public static TimestampStore proxyProvideChannel(AppBindingsModule instance,
      LastOffersTimeStore lastOffersTimeStore) {
    // A null from the module method raises NullPointerException inside checkNotNullFromProvides
    // rather than reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.bindSharedPrefsLastTimeOffersViewedStorage(lastOffersTimeStore));
  }

  @Override
  public TimestampStore get() {
    return proxyProvideChannel(component, channelProvider.get());
  }
}
