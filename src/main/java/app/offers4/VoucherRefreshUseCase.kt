/*
 * Asks the repository to refresh offers and lets any failure reach the caller.
 */
package app.offers4

import app.offers.ObnoTiaRepository

class VoucherRefreshUseCase(
    private val obnoTiaRepo: ObnoTiaRepository,
) {
    suspend fun refreshVouchers() {
        obnoTiaRepo.refreshOffers(
        )
    }
}
