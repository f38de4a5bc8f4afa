package app.di;

import tc.b_2;
import uk.co.renmerex.offersmodule.offersabout.OffersAboutActivity;

/**
 * The interface and its Builder must name the same activity type.
 */
public interface OffersAboutSubcomponent extends b_2<OffersAboutActivity> {
  interface Builder extends b_2.a_2<OffersAboutActivity> {}
}
