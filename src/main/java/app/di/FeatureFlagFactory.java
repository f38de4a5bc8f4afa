/*
 * Supplies ScopedSettings by routing an EmptyStorageStore through
 * AppBindingsModule.bindContactPreferenceStorage. Each get() fetches the store from its provider
 * and calls the static proxy, which null-checks the module's result.
 */
package app.di;

import app.settings3.ScopedSettings;
import app.storage.EmptyStorageStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureFlagFactory implements Factory<ScopedSettings> {
  private final AppBindingsModule component;

  private final Provider<EmptyStorageStore> flagProvider;

  public FeatureFlagFactory(AppBindingsModule component,
      Provider<EmptyStorageStore> flagProvider) {
    this.component = component;
    this.flagProvider = flagProvider;
  }

  /**
   * Equivalent to the constructor; the arguments are stored unchecked, so a null provider fails
   * only on the first get().
   */
  public static FeatureFlagFactory create(AppBindingsModule component,
      Provider<EmptyStorageStore> flagProvider) {
    return new FeatureFlagFactory(component, flagProvider);
  }

  public static ScopedSettings proxyProvideFeatureFlag(AppBindingsModule instance,
      EmptyStorageStore emptyStorageStore) {
    // Callers receive whatever Preconditions.checkNotNullFromProvides returns for the module's bound store.
    return Preconditions.checkNotNullFromProvides(instance.bindContactPreferenceStorage(emptyStorageStore));
  }

  @Override
  public ScopedSettings get() {
    // The provider runs before the module method, once per call.
    return proxyProvideFeatureFlag(component, flagProvider.get());
  }
}
