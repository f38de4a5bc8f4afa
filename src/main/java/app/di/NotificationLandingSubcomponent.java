package app.di;

import tc.b_2;
import uk.co.renmerex.notificationmodule.domain.notification.landing.NotificationLandingActivity;

/**
 * The interface and its Builder must name the same activity type.
 */
public interface NotificationLandingSubcomponent extends b_2<NotificationLandingActivity> {
  interface Builder extends b_2.a_2<NotificationLandingActivity> {}
}
