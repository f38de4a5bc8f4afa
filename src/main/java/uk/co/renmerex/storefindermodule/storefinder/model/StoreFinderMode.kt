package uk.co.renmerex.storefindermodule.storefinder.model

import androidx.annotation.StringRes

/**
 * How the store finder is shown. STORE_FINDER is the home tab: no toolbar title, no recent stores,
 * and rows that open store details.
 */
enum class StoreFinderMode(
    val shouldShowRecentStores: Boolean,
    val shouldShowStoreDetails: Boolean,
    @StringRes val titleTextRes: Int?
) {
    STORE_FINDER(shouldShowRecentStores = false, shouldShowStoreDetails = true, titleTextRes = null)
}
