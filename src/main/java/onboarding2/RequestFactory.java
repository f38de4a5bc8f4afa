/*
 * Builds an OnboardingProvider from six dependencies: an OnboardingUseCase, two Strings, two
 * mappers and a BooleanSetting. Each field holds the provider for one constructor argument. get()
 * calls every provider once, in field order, and passes the results to newRequest, which invokes
 * the constructor directly. No module, null check or caching is involved.
 */
package onboarding2;

import app.mapper.NavigationTargetMapper;
import app.settings3.BooleanSetting;
import onboarding.OnboardingPageMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RequestFactory implements Factory<OnboardingProvider> {
  private final Provider<OnboardingUseCase> sessionProvider;

  /**
   * nameProvider and tagProvider share the type Provider<String>, so only their position tells
   * them apart.
   */
  private final Provider<String> nameProvider;

  private final Provider<String> tagProvider;

  private final Provider<NavigationTargetMapper> clientProvider;

  private final Provider<OnboardingPageMapper> cacheProvider;

  private final Provider<BooleanSetting> storeProvider;

  public RequestFactory(
      Provider<OnboardingUseCase> sessionProvider, Provider<String> nameProvider,
      Provider<String> tagProvider, Provider<NavigationTargetMapper> clientProvider,
      Provider<OnboardingPageMapper> cacheProvider, Provider<BooleanSetting> storeProvider) {
    this.sessionProvider = sessionProvider;
    this.nameProvider = nameProvider;
    this.tagProvider = tagProvider;
    this.clientProvider = clientProvider;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
  }

  public static RequestFactory create(
      Provider<OnboardingUseCase> sessionProvider, Provider<String> nameProvider,
      Provider<String> tagProvider, Provider<NavigationTargetMapper> clientProvider,
      Provider<OnboardingPageMapper> cacheProvider, Provider<BooleanSetting> storeProvider) {
    return new RequestFactory(
        sessionProvider, nameProvider, tagProvider, clientProvider, cacheProvider, storeProvider);
  }

  /**
   * name and tag are both String; swapping them still compiles but puts each value in the other's
   * slot in the constructor.
   */
  public static OnboardingProvider newRequest(OnboardingUseCase onboardingUseCase, String name,
      String tag, NavigationTargetMapper navigationTargetMapper,
      OnboardingPageMapper onboardingPageMapper, BooleanSetting booleanSetting) {
    return new OnboardingProvider(
        onboardingUseCase, name, tag, navigationTargetMapper, onboardingPageMapper, booleanSetting);
  }

  @Override public OnboardingProvider get() {
    // Makes six provider calls per invocation, in the same order as newRequest's parameters.
    return newRequest(
        sessionProvider.get(),
        nameProvider.get(),
        tagProvider.get(),
        clientProvider.get(),
        cacheProvider.get(),
        storeProvider.get());
  }
}
