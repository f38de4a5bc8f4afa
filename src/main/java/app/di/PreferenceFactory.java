package app.di;

import app.settings3.EnabledFlag;
import app.storage.ShareRewardsPopupStore;
import je.a_2;
import vc.c_2;
import vc.f_2;

/**
 * Exposes ShareRewardsPopupStore under the EnabledFlag interface for the rewards popup storage.
 */
public final class PreferenceFactory implements c_2<EnabledFlag> {
  private final AppBindingsModule component;

  private final a_2<ShareRewardsPopupStore> preferenceProvider;

  public PreferenceFactory(AppBindingsModule component,
      a_2<ShareRewardsPopupStore> preferenceProvider) {
    this.component = component;
    this.preferenceProvider = preferenceProvider;
  }

  public static PreferenceFactory create(AppBindingsModule component,
      a_2<ShareRewardsPopupStore> preferenceProvider) {
    return new PreferenceFactory(component, preferenceProvider);
  }

  /**
   * Callers receive whatever f_2.e returns for the module's bound store, not the store argument
   * directly.
   */
  public static EnabledFlag proxyProvidePreference(AppBindingsModule instance,
      ShareRewardsPopupStore stubShareRewardsPopupStorage) {
    return f_2.e(instance.bindSharedPrefsRewardsPopupStorage(stubShareRewardsPopupStorage));
  }

  @Override
  public EnabledFlag get() {
    return proxyProvidePreference(component, preferenceProvider.get());
  }
}
