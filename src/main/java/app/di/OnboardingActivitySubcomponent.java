package app.di;

import dagger.android.AndroidInjector;
import uk.co.renmerex.welcomemodule.onboarding.OnboardingActivity;

/**
 * Declares no members of its own; everything comes from AndroidInjector typed to OnboardingActivity.
 */
public abstract interface OnboardingActivitySubcomponent extends AndroidInjector<OnboardingActivity> {
  public static abstract interface Builder extends AndroidInjector.Factory<OnboardingActivity> {
  }
}
