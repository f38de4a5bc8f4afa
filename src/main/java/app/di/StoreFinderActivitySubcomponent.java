package app.di;

import tc.b_2;
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreFinderActivity;

/**
 * Declares no members of its own; everything comes from b_2 typed to StoreFinderActivity.
 */
public abstract interface StoreFinderActivitySubcomponent extends b_2<StoreFinderActivity> {
  public static abstract interface Builder extends b_2.a_2<StoreFinderActivity> {
  }
}
