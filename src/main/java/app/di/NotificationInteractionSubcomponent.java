package app.di;

import tc.b_2;
import uk.co.renmerex.internationalapp.features.notification.NotificationInteractionActivity;

/**
 * The interface and its Builder must name the same activity type.
 */
public interface NotificationInteractionSubcomponent extends b_2<NotificationInteractionActivity> {
  interface Builder extends b_2.a_2<NotificationInteractionActivity> {}
}
