package app.onboarding;

import app.customtabs.CustomTabsWarmer;

import app.network.session.GlobalErrorDisplayHelper;
import app.network.session.GlobalErrorHandler;
import app.network.session.GlobalErrorHandlerFactory;

import app.offers3.YourOffersViewModelFactory;

import app.tasks.SessionManager;

import region.RegionHolder;

import uk.co.renmerex.offersmodule.offers.HomeRewardsFragment;

/**
 * Each setter assigns one fragment field directly; method and parameter names differ from the
 * field they set, so go by the assignment when wiring.
 */
public final class HomeRewardsFragmentInjector {
  public static void setNavigator(HomeRewardsFragment instance, YourOffersItemAdapter navigator) {
    instance.yourOffersItemAdapter = navigator;
  }

  public static void setCache(HomeRewardsFragment instance, CustomTabsWarmer cache) {
    instance.customTabsWarmer = cache;
  }

  public static void setPricing(HomeRewardsFragment instance, RegionHolder pricing) {
    instance.regionHolder = pricing;
  }

  public static void setSession(HomeRewardsFragment instance, SessionManager session) {
    instance.sessionManager = session;
  }

  public static void setLocation(HomeRewardsFragment instance, GlobalErrorDisplayHelper location) {
    instance.globalErrorDisplayHelper = location;
  }

  public static void setTracker(HomeRewardsFragment instance, GlobalErrorHandler tracker) {
    instance.globalErrorHandler = tracker;
  }

  public static void setFeatureFlags(HomeRewardsFragment instance, GlobalErrorHandlerFactory featureFlags) {
    instance.globalErrorHandlerFactory = featureFlags;
  }

  /**
   * Stored as viewModelFactory.
   */
  public static void setRewardsBinding(HomeRewardsFragment instance,
      YourOffersViewModelFactory.AssistedFactory rewardsBinding) {
    instance.viewModelFactory = rewardsBinding;
  }

  /**
   * Stored as onboardingNavigator.
   */
  public static void setStrings(HomeRewardsFragment instance, OnboardingNavigator strings) {
    instance.onboardingNavigator = strings;
  }
}
