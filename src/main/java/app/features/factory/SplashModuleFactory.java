package app.features.factory;

import uk.co.renmerex.welcomemodule.splash.SplashActivity;

public final class SplashModuleFactory implements vc.c_2<SplashNavigatorImpl> {
  private final je.a_2<SplashActivity> splashActivity;

  public SplashModuleFactory(final je.a_2<SplashActivity> splashActivity) {
    this.splashActivity = splashActivity;
  }

  public static SplashModuleFactory create(final je.a_2<SplashActivity> splashActivity) {
    return new SplashModuleFactory(splashActivity);
  }

  public static SplashNavigatorImpl createInstance(final SplashActivity splashActivity) {
    return new SplashNavigatorImpl(splashActivity);
  }

  /**
   * Resolves the splash activity at call time and returns a new navigator for it on every get().
   */
  @Override
  public SplashNavigatorImpl get() {
    return createInstance(splashActivity.get());
  }
}
