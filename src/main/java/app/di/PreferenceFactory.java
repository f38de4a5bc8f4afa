/*
 * Supplies an EnabledFlag by passing a ShareRewardsPopupStore to
 * AppBindingsModule.bindSharedPrefsRewardsPopupStorage. get() obtains the store from its provider
 * on every call and routes it through the static proxy, so the module method also runs once per
 * call.
 */
package app.di;

import app.settings3.EnabledFlag;
import app.storage.ShareRewardsPopupStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceFactory implements Factory<EnabledFlag> {
  private final AppBindingsModule component;

  private final Provider<ShareRewardsPopupStore> preferenceProvider;

  public PreferenceFactory(AppBindingsModule component,
      Provider<ShareRewardsPopupStore> preferenceProvider) {
    this.component = component;
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * Same effect as the constructor; the arguments are stored unchecked.
   */
  public static PreferenceFactory create(AppBindingsModule component,
      Provider<ShareRewardsPopupStore> preferenceProvider) {
    return new PreferenceFactory(component, preferenceProvider);
  }

  /**
   * Callers receive whatever Preconditions.checkNotNullFromProvides returns for the module's bound store, not the store argument
   * directly.
   */
  public static EnabledFlag proxyProvidePreference(AppBindingsModule instance,
      ShareRewardsPopupStore stubShareRewardsPopupStorage) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindSharedPrefsRewardsPopupStorage(stubShareRewardsPopupStorage));
  }

  @Override
  public EnabledFlag get() {
    // Nothing is cached between calls.
    return proxyProvidePreference(component, preferenceProvider.get());
  }
}
