package app.di;

import app.settings3.ScopedToggle;
import app.storage.ShareGiftStore;
import je.a_2;
import vc.c_2;
import vc.f_2;

/**
 * Exposes ShareGiftStore under the ScopedToggle interface for share-gift onboarding storage.
 */
public final class LimitFactory implements c_2<ScopedToggle> {
  private final AppBindingsModule component;

  private final a_2<ShareGiftStore> limitProvider;

  public LimitFactory(AppBindingsModule component, a_2<ShareGiftStore> limitProvider) {
    this.component = component;
    this.limitProvider = limitProvider;
  }

  public static LimitFactory create(AppBindingsModule component,
      a_2<ShareGiftStore> limitProvider) {
    return new LimitFactory(component, limitProvider);
  }

  /**
   * Callers receive whatever f_2.e returns for the module's bound store.
   */
  public static ScopedToggle proxyProvideLimit(AppBindingsModule instance,
      ShareGiftStore shareGiftOnboardingStore) {
    return f_2.e(instance.bindSharedPrefsShareGiftOnboardingStorage(shareGiftOnboardingStore));
  }

  @Override
  public ScopedToggle get() {
    return proxyProvideLimit(component, limitProvider.get());
  }
}
