/*
 * Builds OnboardingNavigatorImpl around an OnboardingActivity. get() takes the activity from its
 * Provider on each call and passes it to createInstance, so the navigator gets whichever activity
 * the Provider returns at that time.
 */
package app.features.factory;

import uk.co.renmerex.welcomemodule.onboarding.OnboardingActivity;

public final class OnboardingModuleFactory implements dagger.internal.Factory<OnboardingNavigatorImpl> {
  private final javax.inject.Provider<OnboardingActivity> onboardingActivity;

  public OnboardingModuleFactory(final javax.inject.Provider<OnboardingActivity> onboardingActivity) {
    this.onboardingActivity = onboardingActivity;
  }

  public static OnboardingModuleFactory create(
      final javax.inject.Provider<OnboardingActivity> onboardingActivity) {
    return new OnboardingModuleFactory(onboardingActivity);
  }

  /**
   * Usable directly when the activity is already at hand.
   */
  public static OnboardingNavigatorImpl createInstance(final OnboardingActivity onboardingActivity) {
    return new OnboardingNavigatorImpl(onboardingActivity);
  }

  @Override
  public OnboardingNavigatorImpl get() {
    return createInstance(onboardingActivity.get());
  }
}
