/*
 * Builds an OnboardingUseCase directly from an OnboardingDataSource and an OnboardingMapper, with
 * no module involved. get() pulls one of each from its providers and passes them to newHolder,
 * which calls the constructor; neither the arguments nor the result are null-checked.
 */
package onboarding2;

import app.mapper.OnboardingMapper;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class HolderFactory implements Factory<OnboardingUseCase> {
  private final Provider<OnboardingDataSource> scopeProvider;

  private final Provider<OnboardingMapper> configProvider;

  public HolderFactory(
      Provider<OnboardingDataSource> scopeProvider, Provider<OnboardingMapper> configProvider) {
    this.scopeProvider = scopeProvider;
    this.configProvider = configProvider;
  }

  public static HolderFactory create(
      Provider<OnboardingDataSource> scopeProvider, Provider<OnboardingMapper> configProvider) {
    return new HolderFactory(scopeProvider, configProvider);
  }

  public static OnboardingUseCase newHolder(OnboardingDataSource onboardingDataSource,
      OnboardingMapper onboardingMapper) {
    return new OnboardingUseCase(onboardingDataSource, onboardingMapper);
  }

  @Override public OnboardingUseCase get() {
    // The providers are called data source first, then mapper, matching the constructor's
    // parameter order.
    return newHolder(scopeProvider.get(), configProvider.get());
  }
}
