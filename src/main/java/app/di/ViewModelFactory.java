package app.di;

import onboarding2.OnboardingProvider;
import je.a_2;
import onboarding.OnboardingPageProvider;
import vc.c_2;
import vc.f_2;

/**
 * Exposes OnboardingProvider under the OnboardingPageProvider interface.
 */
public final class ViewModelFactory implements c_2<OnboardingPageProvider> {
  private final AppBindingsModule component;

  private final a_2<OnboardingProvider> requestProvider;

  public ViewModelFactory(AppBindingsModule component,
      a_2<OnboardingProvider> requestProvider) {
    this.component = component;
    this.requestProvider = requestProvider;
  }

  public static ViewModelFactory create(AppBindingsModule component,
      a_2<OnboardingProvider> requestProvider) {
    return new ViewModelFactory(component, requestProvider);
  }

  public static OnboardingPageProvider proxyProvideViewModel(AppBindingsModule instance,
      OnboardingProvider getContentfulOnboardingPagesUseCaseImpl) {
    return f_2.e(instance.bindGetContentfulOnboardingPagesUseCase(getContentfulOnboardingPagesUseCaseImpl));
  }

  /**
   * The provider is fetched on every call. OnboardingProvider's own factory builds a new instance
   * each time it is asked.
   */
  @Override
  public OnboardingPageProvider get() {
    return proxyProvideViewModel(component, requestProvider.get());
  }
}
