package app.di;

import dagger.android.AndroidInjector;
import uk.co.renmerex.yourrewardsmodule.ui.PelreMexActivity;

/**
 * Declares no members of its own; everything comes from AndroidInjector typed to PelreMexActivity.
 */
public abstract interface PelreMexActivitySubcomponent extends AndroidInjector<PelreMexActivity> {
  public static abstract interface Builder extends AndroidInjector.Factory<PelreMexActivity> {
  }
}
