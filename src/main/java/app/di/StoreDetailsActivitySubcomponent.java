package app.di;

import tc.b_2;
import uk.co.renmerex.storefindermodule.storedetails.StoreDetailsActivity;

/**
 * Declares no members of its own; everything comes from b_2 typed to StoreDetailsActivity.
 */
public abstract interface StoreDetailsActivitySubcomponent extends b_2<StoreDetailsActivity> {
  public static abstract interface Builder extends b_2.a_2<StoreDetailsActivity> {
  }
}
