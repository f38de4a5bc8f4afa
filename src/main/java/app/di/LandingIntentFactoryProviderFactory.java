/*
 * Offers only a static method that maps a NavigationIntentFactory to a LandingIntentFactory
 * through bindNotificationRouteIntentFactory. It throws NullPointerException on a null result, and
 * the abstract class has no instances.
 */
package app.di;

import app.landing.LandingIntentFactory;
import navigation.NavigationIntentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LandingIntentFactoryProviderFactory implements Factory<LandingIntentFactory> {
  public static LandingIntentFactory provideLandingIntentFactory(AppBindingsModule instance,
      NavigationIntentFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.bindNotificationRouteIntentFactory(factory));
  }
}
