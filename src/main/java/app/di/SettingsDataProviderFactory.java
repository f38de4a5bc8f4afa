/*
 * Supplies SettingsDataProvider that the module's bindGetSettingDataUseCase builds from
 * SettingsItems. The items provider stays unresolved until get(). get() fetches the items on every
 * call and hands them to the static provideSettingsDataProvider.
 */
package app.di;

import app.settings2.SettingsItems;
import settings.SettingsDataProvider;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsDataProviderFactory implements Factory<SettingsDataProvider> {
  private final AppBindingsModule module;

  private final Provider<SettingsItems> provider;

  public SettingsDataProviderFactory(AppBindingsModule module, Provider<SettingsItems> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SettingsDataProvider get() {
    return provideSettingsDataProvider(module, provider.get());
  }

  public static SettingsDataProviderFactory create(AppBindingsModule module,
      Provider<SettingsItems> provider) {
    return new SettingsDataProviderFactory(module, provider);
  }

  public static SettingsDataProvider provideSettingsDataProvider(AppBindingsModule instance, SettingsItems items) {
    // If bindGetSettingDataUseCase returns null, checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindGetSettingDataUseCase(items));
  }
}
