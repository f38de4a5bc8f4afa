/*
 * Static field-injection helpers for StoreFinderFragment, each assigning one value straight into a
 * fragment field without validation. Method and parameter names differ from the fields they fill,
 * so the field on the left of each assignment is what counts: setSearchQuery writes
 * countryIsoForResult and setDistance writes the int apiKeyResourceId.
 */
package app.storefinder3;

import analytics.UxAnalytics;

import app.icons.LocationSource;

import app.location2.LocationPermissionHandler;

import app.network.session.GlobalErrorDisplayHelper;
import app.network.session.GlobalErrorHandler;
import app.network.session.GlobalErrorHandlerFactory;

import app.ordersheet.OrderSheetPresenter;

import storefinder.StoreFinderViewModelFactory;

import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreFinderFragment;

public final class StoreFinderFragmentInjector {
  /**
   * Any string, including null or an empty one, is stored as given.
   */
  public static void setSearchQuery(StoreFinderFragment instance, String searchQuery) {
    instance.countryIsoForResult = searchQuery;
  }

  public static void setPreferences(StoreFinderFragment instance,
      GlobalErrorDisplayHelper preferences) {
    instance.globalErrorDisplayHelper = preferences;
  }

  public static void setSettings(StoreFinderFragment instance, GlobalErrorHandler settings) {
    instance.globalErrorHandler = settings;
  }

  public static void setCoordinator(StoreFinderFragment instance, GlobalErrorHandlerFactory coordinator) {
    instance.globalErrorHandlerFactory = coordinator;
  }

  /**
   * Takes a primitive int, so there is no null case; the value goes unchanged into
   * apiKeyResourceId.
   */
  public static void setDistance(StoreFinderFragment instance, int distance) {
    instance.apiKeyResourceId = distance;
  }

  public static void setMapState(StoreFinderFragment instance, LocationPermissionHandler mapState) {
    instance.manageUserLocationPermissions = mapState;
  }

  public static void setLocator(StoreFinderFragment instance, RecentStoresAdapter locator) {
    instance.recentStoreAdapter = locator;
  }

  /**
   * Stores the OrderSheetPresenter in startCartMigration; the parameter name permissions says
   * nothing about its type or its field.
   */
  public static void setPermissions(StoreFinderFragment instance, OrderSheetPresenter permissions) {
    instance.startCartMigration = permissions;
  }

  public static void setResultsAdapter(StoreFinderFragment instance, StoreDiffCallback2 resultsAdapter) {
    instance.storeListAdapterItemDiffUtilItemCallback = resultsAdapter;
  }

  public static void setListAdapter(StoreFinderFragment instance, LocationSource listAdapter) {
    instance.userLocationSource = listAdapter;
  }

  public static void setBinding(StoreFinderFragment instance, UxAnalytics binding) {
    instance.uxAnalytics = binding;
  }

  /**
   * Stores the nested AssistedFactory type of StoreFinderViewModelFactory in
   * viewModelFactoryFactory.
   */
  public static void setFilterHandler(StoreFinderFragment instance,
      StoreFinderViewModelFactory.AssistedFactory filterHandler) {
    instance.viewModelFactoryFactory = filterHandler;
  }
}
