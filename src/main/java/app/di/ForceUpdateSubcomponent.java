/*
 * Declares the AndroidInjector for ForceUpdateActivity and a nested Builder that creates one per
 * activity.
 */
package app.di;

import dagger.android.AndroidInjector;
import uk.co.renmerex.forceupdatemodule.ForceUpdateActivity;

public interface ForceUpdateSubcomponent extends AndroidInjector<ForceUpdateActivity> {
  interface Builder extends AndroidInjector.Factory<ForceUpdateActivity> {}
}
