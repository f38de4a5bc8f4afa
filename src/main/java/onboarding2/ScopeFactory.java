package onboarding2;

import app.onboarding2.OnboardingRepository;
import je.a_2;
import vc.c_2;

/**
 * Exposes an OnboardingRepository as an OnboardingDataSource by wrapping it.
 */
public final class ScopeFactory implements c_2<OnboardingDataSource> {
  private final a_2<OnboardingRepository> scopeProvider;

  public ScopeFactory(a_2<OnboardingRepository> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  public static ScopeFactory create(a_2<OnboardingRepository> scopeProvider) {
    return new ScopeFactory(scopeProvider);
  }

  public static OnboardingDataSource wrap(OnboardingRepository onboardingRepository) {
    return new OnboardingDataSource(onboardingRepository);
  }

  /**
   * Returns a new wrapper on every call; nothing is cached here.
   */
  @Override public OnboardingDataSource get() {
    return wrap(scopeProvider.get());
  }
}
