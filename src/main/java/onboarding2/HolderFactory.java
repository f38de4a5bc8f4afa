package onboarding2;

import app.mapper.OnboardingMapper;
import je.a_2;
import vc.c_2;

/**
 * Combines a data source and a mapper into an OnboardingUseCase.
 */
public final class HolderFactory implements c_2<OnboardingUseCase> {
  private final a_2<OnboardingDataSource> scopeProvider;

  private final a_2<OnboardingMapper> configProvider;

  public HolderFactory(
      a_2<OnboardingDataSource> scopeProvider, a_2<OnboardingMapper> configProvider) {
    this.scopeProvider = scopeProvider;
    this.configProvider = configProvider;
  }

  public static HolderFactory create(
      a_2<OnboardingDataSource> scopeProvider, a_2<OnboardingMapper> configProvider) {
    return new HolderFactory(scopeProvider, configProvider);
  }

  public static OnboardingUseCase newHolder(OnboardingDataSource onboardingDataSource,
      OnboardingMapper onboardingMapper) {
    return new OnboardingUseCase(onboardingDataSource, onboardingMapper);
  }

  /**
   * Nothing is cached: each call yields a new OnboardingUseCase built from whatever both providers
   * return at that moment.
   */
  @Override public OnboardingUseCase get() {
    return newHolder(scopeProvider.get(), configProvider.get());
  }
}
