package app.di;

import app.state2.Resettable;
import app.storage.PreOrderOnboardingStore;
import app.storage.PushStore;
import app.storage.ShareGiftStore;
import app.storage.ShareRewardsIdsStore;
import app.storage.UserStore;
import app.storage.VoucherStore;
import je.a_2;
import java.util.Set;
import vc.c_2;
import vc.f_2;

/**
 * Supplies the set of Resettable objects that AppBindingsModule.provideClearableStorages builds
 * from seven stores.
 */
public final class PluginSetFactory implements c_2<Set<Resettable>> {
  private final AppBindingsModule component;

  private final a_2<Resettable> pluginProvider;

  private final a_2<ShareRewardsIdsStore> configProvider;

  private final a_2<ShareGiftStore> modelProvider;

  private final a_2<PreOrderOnboardingStore> storeProvider;

  private final a_2<UserStore> sourceProvider;

  private final a_2<VoucherStore> cacheProvider;

  private final a_2<PushStore> mapperProvider;

  public PluginSetFactory(AppBindingsModule component, a_2<Resettable> pluginProvider,
      a_2<ShareRewardsIdsStore> configProvider, a_2<ShareGiftStore> modelProvider,
      a_2<PreOrderOnboardingStore> storeProvider, a_2<UserStore> sourceProvider,
      a_2<VoucherStore> cacheProvider, a_2<PushStore> mapperProvider) {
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
      a_2<Resettable> pluginProvider, a_2<ShareRewardsIdsStore> configProvider,
      a_2<ShareGiftStore> modelProvider, a_2<PreOrderOnboardingStore> storeProvider,
      a_2<UserStore> sourceProvider, a_2<VoucherStore> cacheProvider,
      a_2<PushStore> mapperProvider) {
    return new PluginSetFactory(component, pluginProvider, configProvider, modelProvider, storeProvider, sourceProvider, cacheProvider, mapperProvider);
  }

  /**
   * The seven stores are passed positionally in the module method's order. The store types differ,
   * so most swaps fail to compile, but the plain Resettable must stay first.
   */
  public static Set<Resettable> proxyProvidePluginSet(AppBindingsModule instance,
      Resettable firebaseClearableStorage, ShareRewardsIdsStore socialRewardAcceptedIdsStore,
      ShareGiftStore shareGiftOnboardingStore, PreOrderOnboardingStore preOrderOnboardingStorage,
      UserStore userSettings, VoucherStore selectedVouchersStore, PushStore pushTokenStore) {
    return f_2.e(instance.provideClearableStorages(firebaseClearableStorage, socialRewardAcceptedIdsStore, shareGiftOnboardingStore, preOrderOnboardingStorage, userSettings, selectedVouchersStore, pushTokenStore));
  }

  /**
   * All seven dependencies are obtained before the set is built. An exception from any one of them
   * means no set is returned.
   */
  @Override
  public Set<Resettable> get() {
    return proxyProvidePluginSet(component, pluginProvider.get(), configProvider.get(), modelProvider.get(), storeProvider.get(), sourceProvider.get(), cacheProvider.get(), mapperProvider.get());
  }
}
