/*
 * Produces FeatureFlagUseCase by passing a DeveloperModeCheck to the module's
 * bindGetRegLoyaltySubtitleUseCase. Only the module and the check provider are stored. get()
 * resolves the check when called and delegates to the static provideFeatureFlagUseCase, which
 * rejects null.
 */
package app.di;

import app.devsettings.DeveloperModeCheck;
import app.feature.flag.FeatureFlagUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureFlagUseCaseProviderFactory implements Factory<FeatureFlagUseCase> {
  private final AppBindingsModule module;

  private final Provider<DeveloperModeCheck> provider;

  public FeatureFlagUseCaseProviderFactory(AppBindingsModule module,
      Provider<DeveloperModeCheck> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FeatureFlagUseCase get() {
    // Each call resolves a DeveloperModeCheck and calls the module again, since this class caches
    // nothing.
    return provideFeatureFlagUseCase(module, provider.get());
  }

  public static FeatureFlagUseCaseProviderFactory create(AppBindingsModule module,
      Provider<DeveloperModeCheck> provider) {
    return new FeatureFlagUseCaseProviderFactory(module, provider);
  }

  public static FeatureFlagUseCase provideFeatureFlagUseCase(AppBindingsModule instance,
      DeveloperModeCheck flagUsecase) {
    return Preconditions.checkNotNullFromProvides(instance.bindGetRegLoyaltySubtitleUseCase(flagUsecase));
  }
}
