/*
 * Builds WelcomeViewModelImpl from five inputs: an AuthFlow, the WelcomeActivity, a
 * BooleanSetting, an OnboardingPageProvider and a RequestContentfulSyncUseCase, which is the type
 * ServiceFactory builds. Each input is held as a Provider. get() reads all five in field order on
 * every call and passes the values to createInstance, which constructs a new view model. No value
 * is cached between calls.
 */
package app.features.factory;

import uk.co.renmerex.welcomemodule.welcome.WelcomeActivity;

import app.domain.factory.RequestContentfulSyncUseCase;

import app.settings3.BooleanSetting;

import auth.AuthFlow;

import onboarding.OnboardingPageProvider;

public final class WelcomeModuleFactory implements dagger.internal.Factory<WelcomeViewModelImpl> {
  private final javax.inject.Provider<AuthFlow> azureB2C;

  private final javax.inject.Provider<WelcomeActivity> welcomeActivity;

  /**
   * Only the type BooleanSetting is known here; it is passed third to the view model.
   */
  private final javax.inject.Provider<BooleanSetting> beansOnboardingStorage;

  private final javax.inject.Provider<OnboardingPageProvider> getContentfulOnboardingPagesUseCase;

  /**
   * Passed last; each get() takes a fresh value from this Provider, so the view model receives
   * whatever sync use case it returns at that moment.
   */
  private final javax.inject.Provider<RequestContentfulSyncUseCase> requestContentfulVaultSyncUseCase;

  public WelcomeModuleFactory(
      final javax.inject.Provider<AuthFlow> azureB2C,
      final javax.inject.Provider<WelcomeActivity> welcomeActivity,
      final javax.inject.Provider<BooleanSetting> beansOnboardingStorage,
      final javax.inject.Provider<OnboardingPageProvider> getContentfulOnboardingPagesUseCase,
      final javax.inject.Provider<RequestContentfulSyncUseCase> requestContentfulVaultSyncUseCase) {
    this.azureB2C = azureB2C;
    this.welcomeActivity = welcomeActivity;
    this.beansOnboardingStorage = beansOnboardingStorage;
    this.getContentfulOnboardingPagesUseCase = getContentfulOnboardingPagesUseCase;
    this.requestContentfulVaultSyncUseCase = requestContentfulVaultSyncUseCase;
  }

  public static WelcomeModuleFactory create(
      final javax.inject.Provider<AuthFlow> azureB2C,
      final javax.inject.Provider<WelcomeActivity> welcomeActivity,
      final javax.inject.Provider<BooleanSetting> beansOnboardingStorage,
      final javax.inject.Provider<OnboardingPageProvider> getContentfulOnboardingPagesUseCase,
      final javax.inject.Provider<RequestContentfulSyncUseCase> requestContentfulVaultSyncUseCase) {
    return new WelcomeModuleFactory(
        azureB2C,
        welcomeActivity,
        beansOnboardingStorage,
        getContentfulOnboardingPagesUseCase,
        requestContentfulVaultSyncUseCase);
  }

  /**
   * Both get() and direct callers end here; argument order follows WelcomeViewModelImpl's
   * constructor: auth flow, activity, setting, page provider, sync use case.
   */
  public static WelcomeViewModelImpl createInstance(
      final AuthFlow azureB2C,
      final WelcomeActivity welcomeActivity,
      final BooleanSetting beansOnboardingStorage,
      final OnboardingPageProvider getContentfulOnboardingPagesUseCase,
      final RequestContentfulSyncUseCase requestContentfulVaultSyncUseCase) {
    return new WelcomeViewModelImpl(
        azureB2C,
        welcomeActivity,
        beansOnboardingStorage,
        getContentfulOnboardingPagesUseCase,
        requestContentfulVaultSyncUseCase);
  }

  /**
   * No null checks are made on the Provider results; values go to the constructor as returned.
   */
  @Override
  public WelcomeViewModelImpl get() {
    return createInstance(
        azureB2C.get(),
        welcomeActivity.get(),
        beansOnboardingStorage.get(),
        getContentfulOnboardingPagesUseCase.get(),
        requestContentfulVaultSyncUseCase.get());
  }
}
