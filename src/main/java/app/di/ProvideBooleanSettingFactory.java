/*
 * Supplies BooleanSetting: an OnboardingStore from the held provider goes, with the held
 * AppModule, through the static provide into the module's bindBeansOnboardingStorage, whose result
 * is returned.
 */
package app.di;

import app.settings3.BooleanSetting;
import app.storage.OnboardingStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideBooleanSettingFactory implements Factory<BooleanSetting> {
  private final AppModule module;

  private final Provider<OnboardingStore> storeProvider;

  public ProvideBooleanSettingFactory(AppModule module, Provider<OnboardingStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public BooleanSetting get() {
    // Each call asks the provider for a store and calls the module again.
    return provide(module, storeProvider.get());
  }

  public static ProvideBooleanSettingFactory create(AppModule module,
      Provider<OnboardingStore> storeProvider) {
    return new ProvideBooleanSettingFactory(module, storeProvider);
  }

  /**
   * Throws NullPointerException when the module returns null.
   */
  public static BooleanSetting provide(AppModule instance, OnboardingStore store) {
    return Preconditions.checkNotNullFromProvides(instance.bindBeansOnboardingStorage(store));
  }
}
