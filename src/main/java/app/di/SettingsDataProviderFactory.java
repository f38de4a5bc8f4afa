package app.di;

import app.settings2.SettingsItems;
import settings.SettingsDataProvider;
import je.a_2;
import vc.c_2;
import vc.f_2;

public final class SettingsDataProviderFactory implements c_2<SettingsDataProvider> {
  private final AppBindingsModule module;

  private final a_2<SettingsItems> provider;

  /**
   * Keeps the SettingsItems provider unresolved, so construction fetches no items.
   */
  public SettingsDataProviderFactory(AppBindingsModule module, a_2<SettingsItems> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SettingsDataProvider get() {
    return provideSettingsDataProvider(module, provider.get());
  }

  public static SettingsDataProviderFactory create(AppBindingsModule module,
      a_2<SettingsItems> provider) {
    return new SettingsDataProviderFactory(module, provider);
  }

  /**
   * The data provider is built only from the given items via bindGetSettingDataUseCase.
   */
  public static SettingsDataProvider provideSettingsDataProvider(AppBindingsModule instance, SettingsItems items) {
    return f_2.e(instance.bindGetSettingDataUseCase(items));
  }
}
