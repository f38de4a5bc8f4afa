/*
 * Builds the Set<Resettable> binding by collecting seven dependencies, one Resettable and six
 * typed stores, and passing them to AppBindingsModule.provideClearableStorages. Each field holds
 * the provider for one argument. get() calls every provider once, in parameter order, and hands
 * the results to the static proxy. The module decides which elements end up in the set and whether
 * each call yields a new set; this class only null-checks the returned set.
 */
package app.di;

import app.state2.Resettable;
import app.storage.PreOrderOnboardingStore;
import app.storage.PushStore;
import app.storage.ShareGiftStore;
import app.storage.ShareRewardsIdsStore;
import app.storage.UserStore;
import app.storage.VoucherStore;
import javax.inject.Provider;
import java.util.Set;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PluginSetFactory implements Factory<Set<Resettable>> {
  private final AppBindingsModule component;

  /**
   * This is the only provider typed as the Resettable interface itself; the other six name
   * concrete store types.
   */
  private final Provider<Resettable> pluginProvider;

  private final Provider<ShareRewardsIdsStore> configProvider;

  private final Provider<ShareGiftStore> modelProvider;

  private final Provider<PreOrderOnboardingStore> storeProvider;

  private final Provider<UserStore> sourceProvider;

  private final Provider<VoucherStore> cacheProvider;

  private final Provider<PushStore> mapperProvider;

  /**
   * The providers are stored as given, without null checks, so a null one fails when get() calls
   * it.
   */
  public PluginSetFactory(AppBindingsModule component, Provider<Resettable> pluginProvider,
      Provider<ShareRewardsIdsStore> configProvider, Provider<ShareGiftStore> modelProvider,
      Provider<PreOrderOnboardingStore> storeProvider, Provider<UserStore> sourceProvider,
      Provider<VoucherStore> cacheProvider, Provider<PushStore> mapperProvider) {
    this.component = component;
    this.pluginProvider = pluginProvider;
    this.configProvider = configProvider;
    this.modelProvider = modelProvider;
    this.storeProvider = storeProvider;
    this.sourceProvider = sourceProvider;
    this.cacheProvider = cacheProvider;
    this.mapperProvider = mapperProvider;
  }

  public static PluginSetFactory create(AppBindingsModule component,
      Provider<Resettable> pluginProvider, Provider<ShareRewardsIdsStore> configProvider,
      Provider<ShareGiftStore> modelProvider, Provider<PreOrderOnboardingStore> storeProvider,
      Provider<UserStore> sourceProvider, Provider<VoucherStore> cacheProvider,
      Provider<PushStore> mapperProvider) {
    return new PluginSetFactory(component, pluginProvider, configProvider, modelProvider, storeProvider, sourceProvider, cacheProvider, mapperProvider);
  }

  public static Set<Resettable> proxyProvidePluginSet(AppBindingsModule instance,
      Resettable firebaseClearableStorage, ShareRewardsIdsStore socialRewardAcceptedIdsStore,
      ShareGiftStore shareGiftOnboardingStore, PreOrderOnboardingStore preOrderOnboardingStorage,
      UserStore userSettings, VoucherStore selectedVouchersStore, PushStore pushTokenStore) {
    // NullPointerException is thrown if the module returns null instead of a set.
    return Preconditions.checkNotNullFromProvides(instance.provideClearableStorages(firebaseClearableStorage, socialRewardAcceptedIdsStore, shareGiftOnboardingStore, preOrderOnboardingStorage, userSettings, selectedVouchersStore, pushTokenStore));
  }

  @Override
  public Set<Resettable> get() {
    // Makes seven provider calls per get(), all before the module method runs, in the order
    // pluginProvider through mapperProvider to match the proxy's parameters.
    return proxyProvidePluginSet(component, pluginProvider.get(), configProvider.get(), modelProvider.get(), storeProvider.get(), sourceProvider.get(), cacheProvider.get(), mapperProvider.get());
  }
}
