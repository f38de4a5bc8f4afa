package app.di;

import tc.b_2;
import uk.co.renmerex.welcomemodule.welcome.WelcomeActivity;

/**
 * Declares no members of its own; everything comes from b_2 typed to WelcomeActivity.
 */
public abstract interface WelcomeActivitySubcomponent extends b_2<WelcomeActivity> {
  public static abstract interface Builder extends b_2.a_2<WelcomeActivity> {
  }
}
