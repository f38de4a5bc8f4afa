package app.di;

import dagger.android.AndroidInjector;
import uk.co.renmerex.welcomemodule.splash.SplashActivity;

/**
 * Declares no members of its own; everything comes from AndroidInjector typed to SplashActivity.
 */
public abstract interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
  public static abstract interface Builder extends AndroidInjector.Factory<SplashActivity> {
  }
}
