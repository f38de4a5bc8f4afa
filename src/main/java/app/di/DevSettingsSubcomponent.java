/*
 * Declares the AndroidInjector for DevSettingsActivity, plus a nested Builder that creates it from
 * an activity instance.
 */
package app.di;

import dagger.android.AndroidInjector;
import uk.co.renmerex.internationalapp.features.settings.DevSettingsActivity;

public interface DevSettingsSubcomponent extends AndroidInjector<DevSettingsActivity> {
  interface Builder extends AndroidInjector.Factory<DevSettingsActivity> {}
}
