/*
 * Declares the AndroidInjector for HomeActivity, with a nested Builder that makes one from an
 * activity.
 */
package app.di;

import dagger.android.AndroidInjector;
import uk.co.renmerex.internationalapp.features.home.HomeActivity;

public interface HomeSubcomponent extends AndroidInjector<HomeActivity> {
  interface Builder extends AndroidInjector.Factory<HomeActivity> {}
}
