package app.features.factory;

import uk.co.renmerex.internationalapp.features.home.HomeActivity;

import i3.i_2;

public final class HomeModuleFactory implements vc.c_2<HomeNavigatorImpl> {
  private final je.a_2<HomeActivity> homeActivity;

  private final je.a_2<i_2> navController;

  public HomeModuleFactory(
      final je.a_2<HomeActivity> homeActivity, final je.a_2<i_2> navController) {
    this.homeActivity = homeActivity;
    this.navController = navController;
  }

  public static HomeModuleFactory create(
      final je.a_2<HomeActivity> homeActivity, final je.a_2<i_2> navController) {
    return new HomeModuleFactory(homeActivity, navController);
  }

  public static HomeNavigatorImpl createInstance(
      final HomeActivity homeActivity, final i_2 navController) {
    return new HomeNavigatorImpl(homeActivity, navController);
  }

  /**
   * Both the activity and navController are resolved on each get(). The navigator holds whichever
   * instances the providers return at that moment.
   */
  @Override
  public HomeNavigatorImpl get() {
    return createInstance(homeActivity.get(), navController.get());
  }
}
