/*
 * Passes a store id, null by default, to the repository's store id update.
 */
package app.offers4

import app.offers.ObnoTiaRepository

class StoreOffersLoader(private val obnoTiaRepo: ObnoTiaRepository) {

    suspend fun loadStoreOffers(storeId: String? = null) {

        obnoTiaRepo.updateStoreId(storeId)
    }
}
