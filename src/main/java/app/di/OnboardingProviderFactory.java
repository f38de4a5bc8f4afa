/*
 * Produces OnboardingProvider from OnboardingStorage through the module's bindOnboardingProvider.
 * get() resolves the storage from its provider on every call and then uses the static
 * provideOnboardingProvider. Callers already holding a storage can call that static method
 * directly.
 */
package app.di;

import onboarding.OnboardingProvider;
import javax.inject.Provider;
import onboarding.storage.OnboardingStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingProviderFactory implements Factory<OnboardingProvider> {
  private final AppBindingsModule module;

  private final Provider<OnboardingStorage> provider;

  public OnboardingProviderFactory(AppBindingsModule module, Provider<OnboardingStorage> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OnboardingProvider get() {
    // The storage is resolved here and not in the constructor, so creating the factory touches no
    // storage.
    return provideOnboardingProvider(module, provider.get());
  }

  public static OnboardingProviderFactory create(AppBindingsModule module,
      Provider<OnboardingStorage> provider) {
    return new OnboardingProviderFactory(module, provider);
  }

  public static OnboardingProvider provideOnboardingProvider(AppBindingsModule instance,
      OnboardingStorage storage) {
    // If bindOnboardingProvider returns null, this line throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindOnboardingProvider(storage));
  }
}
