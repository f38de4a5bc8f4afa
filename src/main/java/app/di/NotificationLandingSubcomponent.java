/*
 * Declares the AndroidInjector for NotificationLandingActivity and a nested Builder that builds it
 * from the activity being injected.
 */
package app.di;

import dagger.android.AndroidInjector;
import uk.co.renmerex.notificationmodule.domain.notification.landing.NotificationLandingActivity;

public interface NotificationLandingSubcomponent extends AndroidInjector<NotificationLandingActivity> {
  interface Builder extends AndroidInjector.Factory<NotificationLandingActivity> {}
}
