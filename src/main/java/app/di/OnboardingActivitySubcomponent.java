package app.di;

import tc.b_2;
import uk.co.renmerex.welcomemodule.onboarding.OnboardingActivity;

/**
 * Declares no members of its own; everything comes from b_2 typed to OnboardingActivity.
 */
public abstract interface OnboardingActivitySubcomponent extends b_2<OnboardingActivity> {
  public static abstract interface Builder extends b_2.a_2<OnboardingActivity> {
  }
}
