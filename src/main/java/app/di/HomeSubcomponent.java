package app.di;

import tc.b_2;
import uk.co.renmerex.internationalapp.features.home.HomeActivity;

/**
 * The interface and its Builder must name the same activity type.
 */
public interface HomeSubcomponent extends b_2<HomeActivity> {
  interface Builder extends b_2.a_2<HomeActivity> {}
}
