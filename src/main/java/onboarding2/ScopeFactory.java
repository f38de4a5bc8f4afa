/*
 * Constructs an OnboardingDataSource from an OnboardingRepository taken from its provider; wrap
 * can also be called directly with a repository in hand.
 */
package onboarding2;

import app.onboarding2.OnboardingRepository;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ScopeFactory implements Factory<OnboardingDataSource> {
  private final Provider<OnboardingRepository> scopeProvider;

  public ScopeFactory(Provider<OnboardingRepository> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  public static ScopeFactory create(Provider<OnboardingRepository> scopeProvider) {
    return new ScopeFactory(scopeProvider);
  }

  public static OnboardingDataSource wrap(OnboardingRepository onboardingRepository) {
    return new OnboardingDataSource(onboardingRepository);
  }

  @Override public OnboardingDataSource get() {
    // Each call makes a new OnboardingDataSource; whether the repository is shared depends on the
    // provider.
    return wrap(scopeProvider.get());
  }
}
