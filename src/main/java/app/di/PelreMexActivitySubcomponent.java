package app.di;

import tc.b_2;
import uk.co.renmerex.yourrewardsmodule.ui.PelreMexActivity;

/**
 * Declares no members of its own; everything comes from b_2 typed to PelreMexActivity.
 */
public abstract interface PelreMexActivitySubcomponent extends b_2<PelreMexActivity> {
  public static abstract interface Builder extends b_2.a_2<PelreMexActivity> {
  }
}
