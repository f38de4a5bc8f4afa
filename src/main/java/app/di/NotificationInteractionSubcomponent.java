/*
 * Declares the AndroidInjector for NotificationInteractionActivity, with a nested Builder that
 * creates it from a given activity instance.
 */
package app.di;

import dagger.android.AndroidInjector;
import uk.co.renmerex.internationalapp.features.notification.NotificationInteractionActivity;

public interface NotificationInteractionSubcomponent extends AndroidInjector<NotificationInteractionActivity> {
  interface Builder extends AndroidInjector.Factory<NotificationInteractionActivity> {}
}
