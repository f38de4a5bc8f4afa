/*
 * Turns the repository's offer stream into a running count of the offers that are usable at the
 * clock's current time.
 */
package app.home.vouchers

import app.offers.ObnoTiaRepository
import app.offers.filterUsableOffers
import datetime.Clock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetActiveVouchersUseCaseImpl(
    private val obnoTiaRepo: ObnoTiaRepository,
    private val timeProvider: Clock,
) : GetActiveVouchersUseCase {

    /**
     * now() is read again on each emission, so the filter uses the time of each update; for
     * example, 2 usable vouchers and 3 promotions emit 5.
     */
    override fun execute(): Flow<Int> = obnoTiaRepo.observeOffers()
        .map { it.filterUsableOffers(timeProvider.now()) }
        .map { it.vouchers.size + it.promotions.size }
}
