package app.di;

import tc.b_2;
import uk.co.renmerex.internationalapp.features.notification.CexFirebaseMessagingService;

/**
 * The interface and its Builder must name the same service type.
 */
public interface CexMessagingSubcomponent extends b_2<CexFirebaseMessagingService> {
  interface Builder extends b_2.a_2<CexFirebaseMessagingService> {}
}
