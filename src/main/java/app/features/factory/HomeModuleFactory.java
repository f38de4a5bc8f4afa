/*
 * Builds HomeNavigatorImpl from a HomeActivity and a NavController. get() reads both Providers on
 * every call, activity first, before createInstance constructs a new navigator; createInstance
 * also serves callers that already hold the activity and controller.
 */
package app.features.factory;

import uk.co.renmerex.internationalapp.features.home.HomeActivity;

import androidx.navigation.NavController;

public final class HomeModuleFactory implements dagger.internal.Factory<HomeNavigatorImpl> {
  private final javax.inject.Provider<HomeActivity> homeActivity;

  private final javax.inject.Provider<NavController> navController;

  public HomeModuleFactory(
      final javax.inject.Provider<HomeActivity> homeActivity, final javax.inject.Provider<NavController> navController) {
    this.homeActivity = homeActivity;
    this.navController = navController;
  }

  public static HomeModuleFactory create(
      final javax.inject.Provider<HomeActivity> homeActivity, final javax.inject.Provider<NavController> navController) {
    return new HomeModuleFactory(homeActivity, navController);
  }

  /**
   * Argument order is activity first, controller second, matching the navigator's constructor.
   */
  public static HomeNavigatorImpl createInstance(
      final HomeActivity homeActivity, final NavController navController) {
    return new HomeNavigatorImpl(homeActivity, navController);
  }

  @Override
  public HomeNavigatorImpl get() {
    return createInstance(homeActivity.get(), navController.get());
  }
}
