/*
 * Declares the AndroidInjector for CexFirebaseMessagingService, with a nested Builder whose create
 * call yields that injector for a given service instance.
 */
package app.di;

import dagger.android.AndroidInjector;
import uk.co.renmerex.internationalapp.features.notification.CexFirebaseMessagingService;

public interface CexMessagingSubcomponent extends AndroidInjector<CexFirebaseMessagingService> {
  interface Builder extends AndroidInjector.Factory<CexFirebaseMessagingService> {}
}
