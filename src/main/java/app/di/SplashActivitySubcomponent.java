package app.di;

import tc.b_2;
import uk.co.renmerex.welcomemodule.splash.SplashActivity;

/**
 * Declares no members of its own; everything comes from b_2 typed to SplashActivity.
 */
public abstract interface SplashActivitySubcomponent extends b_2<SplashActivity> {
  public static abstract interface Builder extends b_2.a_2<SplashActivity> {
  }
}
