/*
 * Static field-injection helpers for HomeRewardsFragment: each method assigns one dependency
 * straight to a fragment field, with no checks and no return value. Method and parameter names
 * often do not match the field they write; for example setNavigator fills adapter and setSession
 * fills getRewardsTermsAndConditionsUseCase, so go by the assigned field when wiring.
 */
package app.onboarding;

import app.customtabs.CustomTabsWarmer;

import app.network.session.GlobalErrorDisplayHelper;
import app.network.session.GlobalErrorHandler;
import app.network.session.GlobalErrorHandlerFactory;

import app.offers3.YourOffersViewModelFactory;

import app.tasks.StringLookupTask;

import region.RegionHolder;

import uk.co.renmerex.offersmodule.offers.HomeRewardsFragment;

public final class HomeRewardsFragmentInjector {
  public static void setNavigator(HomeRewardsFragment instance, YourOffersItemAdapter navigator) {
    // A plain overwrite: calling a setter twice keeps only the last argument.
    instance.adapter = navigator;
  }

  public static void setCache(HomeRewardsFragment instance, CustomTabsWarmer cache) {
    instance.chromeCustomTabSetup = cache;
  }

  public static void setPricing(HomeRewardsFragment instance, RegionHolder pricing) {
    instance.getOriginApp = pricing;
  }

  public static void setSession(HomeRewardsFragment instance, StringLookupTask session) {
    instance.getRewardsTermsAndConditionsUseCase = session;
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
   * Stores the nested Factory type of YourOffersViewModelFactory, not the outer class, in
   * viewModelFactory.
   */
  public static void setRewardsBinding(HomeRewardsFragment instance,
      YourOffersViewModelFactory.Factory rewardsBinding) {
    instance.viewModelFactory = rewardsBinding;
  }

  /**
   * Stored as yourOffersNavigation.
   */
  public static void setStrings(HomeRewardsFragment instance, OnboardingNavigator strings) {
    instance.yourOffersNavigation = strings;
  }
}
