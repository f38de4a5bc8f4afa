package app.analytics

/**
 * Store finder events: a tab without stores (around the map, or without the user's location) and a
 * tab being shown.
 */
sealed class StoreFinderEvent(value: String) : AnalyticsEvent(value) {
    object NoCsdStoresShown : StoreFinderEvent("store_finder_no_kerbside_stores")
    object NoCsdOnlyStoresShown : StoreFinderEvent("store_finder_no_drive_thru_stores")
    object NoSearchRelatedStoresShown : StoreFinderEvent("store_finder_no_stores")
    object NoCsdStoresShownNoLocation : StoreFinderEvent("store_finder_no_kerbside_stores_no_location")
    object NoCsdOnlyStoresShownNoLocation : StoreFinderEvent("store_finder_no_drive_thru_stores_no_location")
    object NoSearchRelatedStoresShownNoLocation : StoreFinderEvent("store_finder_no_stores_no_location")
    object CsdSelectionShown : StoreFinderEvent("store_finder_kerbside_shown")
    object CsdOnlySelectionShown : StoreFinderEvent("store_finder_drive_thru_shown")
    object SearchRelatedSelectionShown : StoreFinderEvent("store_finder_shown")
}
