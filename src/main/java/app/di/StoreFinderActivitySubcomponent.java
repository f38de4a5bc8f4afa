package app.di;

import dagger.android.AndroidInjector;
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreFinderActivity;

/**
 * Declares no members of its own; everything comes from AndroidInjector typed to StoreFinderActivity.
 */
public abstract interface StoreFinderActivitySubcomponent extends AndroidInjector<StoreFinderActivity> {
  public static abstract interface Builder extends AndroidInjector.Factory<StoreFinderActivity> {
  }
}
