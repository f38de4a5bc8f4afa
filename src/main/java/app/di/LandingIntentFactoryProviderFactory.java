package app.di;

import app.landing.LandingIntentFactory;
import navigation.NavigationIntentFactory;
import vc.c_2;
import vc.f_2;

public final class LandingIntentFactoryProviderFactory implements c_2<LandingIntentFactory> {
  /**
   * Takes an already-resolved NavigationIntentFactory, so no provider is held or called here.
   */
  public static LandingIntentFactory provideLandingIntentFactory(AppBindingsModule instance,
      NavigationIntentFactory factory) {
    return f_2.e(instance.bindNotificationRouteIntentFactory(factory));
  }
}
