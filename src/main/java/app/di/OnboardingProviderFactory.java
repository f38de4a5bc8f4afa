package app.di;

import onboarding.OnboardingProvider;
import je.a_2;
import onboarding.storage.OnboardingStorage;
import vc.c_2;
import vc.f_2;

public final class OnboardingProviderFactory implements c_2<OnboardingProvider> {
  private final AppBindingsModule module;

  private final a_2<OnboardingStorage> provider;

  /**
   * Stores the provider without calling it, so creating this factory never resolves an
   * OnboardingStorage.
   */
  public OnboardingProviderFactory(AppBindingsModule module, a_2<OnboardingStorage> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OnboardingProvider get() {
    // A new provider.get() happens on each call; nothing is cached in this class.
    return provideOnboardingProvider(module, provider.get());
  }

  public static OnboardingProviderFactory create(AppBindingsModule module,
      a_2<OnboardingStorage> provider) {
    return new OnboardingProviderFactory(module, provider);
  }

  public static OnboardingProvider provideOnboardingProvider(AppBindingsModule instance,
      OnboardingStorage storage) {
    return f_2.e(instance.bindOnboardingProvider(storage));
  }
}
