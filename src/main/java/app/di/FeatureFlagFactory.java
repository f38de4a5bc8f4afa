package app.di;

import app.settings3.ScopedSettings;
import app.storage.EmptyStorageStore;
import je.a_2;
import vc.c_2;
import vc.f_2;

/**
 * Exposes EmptyStorageStore under the ScopedSettings interface as the contact-preference storage.
 */
public final class FeatureFlagFactory implements c_2<ScopedSettings> {
  private final AppBindingsModule component;

  private final a_2<EmptyStorageStore> flagProvider;

  public FeatureFlagFactory(AppBindingsModule component,
      a_2<EmptyStorageStore> flagProvider) {
    this.component = component;
    this.flagProvider = flagProvider;
  }

  public static FeatureFlagFactory create(AppBindingsModule component,
      a_2<EmptyStorageStore> flagProvider) {
    return new FeatureFlagFactory(component, flagProvider);
  }

  public static ScopedSettings proxyProvideFeatureFlag(AppBindingsModule instance,
      EmptyStorageStore emptyStorageStore) {
    // Callers receive whatever f_2.e returns for the module's bound store.
    return f_2.e(instance.bindContactPreferenceStorage(emptyStorageStore));
  }

  @Override
  public ScopedSettings get() {
    return proxyProvideFeatureFlag(component, flagProvider.get());
  }
}
