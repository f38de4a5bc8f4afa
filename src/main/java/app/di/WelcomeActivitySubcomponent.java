package app.di;

import dagger.android.AndroidInjector;
import uk.co.renmerex.welcomemodule.welcome.WelcomeActivity;

/**
 * Declares no members of its own; everything comes from AndroidInjector typed to WelcomeActivity.
 */
public abstract interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
  public static abstract interface Builder extends AndroidInjector.Factory<WelcomeActivity> {
  }
}
