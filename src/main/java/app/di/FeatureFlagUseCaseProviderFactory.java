package app.di;

import app.devsettings.DeveloperModeCheck;
import app.feature.flag.FeatureFlagUseCase;
import je.a_2;
import vc.c_2;
import vc.f_2;

public final class FeatureFlagUseCaseProviderFactory implements c_2<FeatureFlagUseCase> {
  private final AppBindingsModule module;

  private final a_2<DeveloperModeCheck> provider;

  /**
   * Keeps the DeveloperModeCheck provider unresolved until get() runs.
   */
  public FeatureFlagUseCaseProviderFactory(AppBindingsModule module,
      a_2<DeveloperModeCheck> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FeatureFlagUseCase get() {
    return provideFeatureFlagUseCase(module, provider.get());
  }

  public static FeatureFlagUseCaseProviderFactory create(AppBindingsModule module,
      a_2<DeveloperModeCheck> provider) {
    return new FeatureFlagUseCaseProviderFactory(module, provider);
  }

  /**
   * The FeatureFlagUseCase is whatever bindGetRegLoyaltySubtitleUseCase returns for the given
   * check; nothing else feeds it.
   */
  public static FeatureFlagUseCase provideFeatureFlagUseCase(AppBindingsModule instance,
      DeveloperModeCheck flagUsecase) {
    return f_2.e(instance.bindGetRegLoyaltySubtitleUseCase(flagUsecase));
  }
}
