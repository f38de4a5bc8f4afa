package app.di;

import tc.b_2;
import uk.co.renmerex.internationalapp.features.settings.DevSettingsActivity;

/**
 * The interface and its Builder must name the same activity type.
 */
public interface DevSettingsSubcomponent extends b_2<DevSettingsActivity> {
  interface Builder extends b_2.a_2<DevSettingsActivity> {}
}
