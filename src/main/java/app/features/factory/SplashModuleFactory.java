/*
 * Builds SplashNavigatorImpl from a SplashActivity: get() fetches the activity from the Provider
 * at call time and hands it to createInstance, which returns a new navigator; callers with an
 * activity in hand can use createInstance directly.
 */
package app.features.factory;

import uk.co.renmerex.welcomemodule.splash.SplashActivity;

public final class SplashModuleFactory implements dagger.internal.Factory<SplashNavigatorImpl> {
  private final javax.inject.Provider<SplashActivity> splashActivity;

  public SplashModuleFactory(final javax.inject.Provider<SplashActivity> splashActivity) {
    this.splashActivity = splashActivity;
  }

  public static SplashModuleFactory create(final javax.inject.Provider<SplashActivity> splashActivity) {
    return new SplashModuleFactory(splashActivity);
  }

  public static SplashNavigatorImpl createInstance(final SplashActivity splashActivity) {
    return new SplashNavigatorImpl(splashActivity);
  }

  @Override
  public SplashNavigatorImpl get() {
    return createInstance(splashActivity.get());
  }
}
