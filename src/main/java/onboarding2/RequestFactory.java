package onboarding2;

import app.mapper.NavigationTargetMapper;
import app.settings3.BooleanSetting;
import je.a_2;
import onboarding.OnboardingPageMapper;
import vc.c_2;

/**
 * Assembles an OnboardingProvider from six separately supplied dependencies.
 */
public final class RequestFactory implements c_2<OnboardingProvider> {
  private final a_2<OnboardingUseCase> sessionProvider;

  /**
   * nameProvider and tagProvider share the type String, so swapping them anywhere still compiles
   * and goes unnoticed.
   */
  private final a_2<String> nameProvider;

  private final a_2<String> tagProvider;

  private final a_2<NavigationTargetMapper> clientProvider;

  private final a_2<OnboardingPageMapper> cacheProvider;

  private final a_2<BooleanSetting> storeProvider;

  public RequestFactory(
      a_2<OnboardingUseCase> sessionProvider, a_2<String> nameProvider,
      a_2<String> tagProvider, a_2<NavigationTargetMapper> clientProvider,
      a_2<OnboardingPageMapper> cacheProvider, a_2<BooleanSetting> storeProvider) {
    this.sessionProvider = sessionProvider;
    this.nameProvider = nameProvider;
    this.tagProvider = tagProvider;
    this.clientProvider = clientProvider;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
  }

  public static RequestFactory create(
      a_2<OnboardingUseCase> sessionProvider, a_2<String> nameProvider,
      a_2<String> tagProvider, a_2<NavigationTargetMapper> clientProvider,
      a_2<OnboardingPageMapper> cacheProvider, a_2<BooleanSetting> storeProvider) {
    return new RequestFactory(
        sessionProvider, nameProvider, tagProvider, clientProvider, cacheProvider, storeProvider);
  }

  /**
   * Argument order must match the OnboardingProvider constructor exactly. Name and tag are both
   * String, so a swap is not caught by the compiler.
   */
  public static OnboardingProvider newRequest(OnboardingUseCase onboardingUseCase, String name,
      String tag, NavigationTargetMapper navigationTargetMapper,
      OnboardingPageMapper onboardingPageMapper, BooleanSetting booleanSetting) {
    return new OnboardingProvider(
        onboardingUseCase, name, tag, navigationTargetMapper, onboardingPageMapper, booleanSetting);
  }

  /**
   * Fetches every dependency afresh on each call, in declaration order, and returns a new
   * OnboardingProvider each time.
   */
  @Override public OnboardingProvider get() {
    return newRequest(
        sessionProvider.get(),
        nameProvider.get(),
        tagProvider.get(),
        clientProvider.get(),
        cacheProvider.get(),
        storeProvider.get());
  }
}
