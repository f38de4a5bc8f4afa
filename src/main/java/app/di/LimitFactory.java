/*
 * Supplies a ScopedToggle by routing a ShareGiftStore through
 * AppBindingsModule.bindSharedPrefsShareGiftOnboardingStorage. get() obtains the store from its
 * provider on each call and delegates to the static proxy, which can also be called directly with
 * a store already in hand.
 */
package app.di;

import app.settings3.ScopedToggle;
import app.storage.ShareGiftStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LimitFactory implements Factory<ScopedToggle> {
  private final AppBindingsModule component;

  private final Provider<ShareGiftStore> limitProvider;

  public LimitFactory(AppBindingsModule component, Provider<ShareGiftStore> limitProvider) {
    this.component = component;
    this.limitProvider = limitProvider;
  }

  public static LimitFactory create(AppBindingsModule component,
      Provider<ShareGiftStore> limitProvider) {
    return new LimitFactory(component, limitProvider);
  }

  /**
   * Callers receive whatever Preconditions.checkNotNullFromProvides returns for the module's bound store.
   */
  public static ScopedToggle proxyProvideLimit(AppBindingsModule instance,
      ShareGiftStore shareGiftOnboardingStore) {
    // A null from the module triggers NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.bindSharedPrefsShareGiftOnboardingStorage(shareGiftOnboardingStore));
  }

  @Override
  public ScopedToggle get() {
    // The provider is called first, then the module; nothing is cached.
    return proxyProvideLimit(component, limitProvider.get());
  }
}
