/*
 * Supplies SettingListener: get() obtains a ShareCodeListener from the held provider, and the
 * static provide passes it to the module's bindAcceptRewardVouchersWorkManager, returning that
 * result.
 */
package app.di;

import app.error.SettingListener;
import app.share.ShareCodeListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSettingListenerFactory implements Factory<SettingListener> {
  private final AppModule module;

  private final Provider<ShareCodeListener> providerProvider;

  public ProvideSettingListenerFactory(AppModule module,
      Provider<ShareCodeListener> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SettingListener get() {
    // Asks the provider again each time it is called.
    return provide(module, providerProvider.get());
  }

  public static ProvideSettingListenerFactory create(AppModule module,
      Provider<ShareCodeListener> providerProvider) {
    // Constructs a factory around unchecked arguments.
    return new ProvideSettingListenerFactory(module, providerProvider);
  }

  public static SettingListener provide(AppModule instance, ShareCodeListener impl) {
    // A null module result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindAcceptRewardVouchersWorkManager(impl));
  }
}
