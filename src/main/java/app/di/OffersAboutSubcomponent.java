/*
 * Declares the AndroidInjector for OffersAboutActivity and a nested Builder that creates one per
 * activity.
 */
package app.di;

import dagger.android.AndroidInjector;
import uk.co.renmerex.offersmodule.offersabout.OffersAboutActivity;

public interface OffersAboutSubcomponent extends AndroidInjector<OffersAboutActivity> {
  interface Builder extends AndroidInjector.Factory<OffersAboutActivity> {}
}
