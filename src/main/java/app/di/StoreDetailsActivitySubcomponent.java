package app.di;

import dagger.android.AndroidInjector;
import uk.co.renmerex.storefindermodule.storedetails.StoreDetailsActivity;

/**
 * Declares no members of its own; everything comes from AndroidInjector typed to StoreDetailsActivity.
 */
public abstract interface StoreDetailsActivitySubcomponent extends AndroidInjector<StoreDetailsActivity> {
  public static abstract interface Builder extends AndroidInjector.Factory<StoreDetailsActivity> {
  }
}
