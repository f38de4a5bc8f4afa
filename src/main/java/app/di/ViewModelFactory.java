/*
 * Supplies an OnboardingPageProvider by passing an OnboardingProvider to
 * AppBindingsModule.bindGetContentfulOnboardingPagesUseCase. get() fetches the argument from its
 * provider on every call and delegates to the static proxy, which null-checks the module's result.
 */
package app.di;

import onboarding2.OnboardingProvider;
import javax.inject.Provider;
import onboarding.OnboardingPageProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelFactory implements Factory<OnboardingPageProvider> {
  private final AppBindingsModule component;

  private final Provider<OnboardingProvider> requestProvider;

  public ViewModelFactory(AppBindingsModule component,
      Provider<OnboardingProvider> requestProvider) {
    this.component = component;
    this.requestProvider = requestProvider;
  }

  public static ViewModelFactory create(AppBindingsModule component,
      Provider<OnboardingProvider> requestProvider) {
    // Equivalent to the constructor; the arguments are stored unchecked.
    return new ViewModelFactory(component, requestProvider);
  }

  public static OnboardingPageProvider proxyProvideViewModel(AppBindingsModule instance,
      OnboardingProvider getContentfulOnboardingPagesUseCaseImpl) {
    // NullPointerException is thrown if the bind method returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindGetContentfulOnboardingPagesUseCase(getContentfulOnboardingPagesUseCaseImpl));
  }

  @Override
  public OnboardingPageProvider get() {
    // No instance is cached between calls.
    return proxyProvideViewModel(component, requestProvider.get());
  }
}
