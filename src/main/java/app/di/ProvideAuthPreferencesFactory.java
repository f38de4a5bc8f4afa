/*
 * Supplies AuthPreferences: get() takes a DevSettingsStore from the held provider, and the static
 * provide passes it to the module's bindDeveloperSettingsStorage, returning that result.
 */
package app.di;

import app.settings3.AuthPreferences;
import app.storage.DevSettingsStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAuthPreferencesFactory implements Factory<AuthPreferences> {
  private final AppModule module;

  private final Provider<DevSettingsStore> providerProvider;

  public ProvideAuthPreferencesFactory(AppModule module, Provider<DevSettingsStore> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AuthPreferences get() {
    return provide(module, providerProvider.get());
  }

  public static ProvideAuthPreferencesFactory create(AppModule module,
      Provider<DevSettingsStore> providerProvider) {
    return new ProvideAuthPreferencesFactory(module, providerProvider);
  }

  /**
   * A null from the module ends in a NullPointerException.
   */
  public static AuthPreferences provide(AppModule instance, DevSettingsStore impl) {
    return Preconditions.checkNotNullFromProvides(instance.bindDeveloperSettingsStorage(impl));
  }
}
