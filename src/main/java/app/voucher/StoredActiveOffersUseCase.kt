/*
 * Exposes stored vouchers as a stream of active offers: each emission from ObnoTiaRepository's
 * offers has its voucher list mapped in full to ActiveOffer items.
 */
package app.voucher

import activeoffers.ActiveOffer
import app.offers.ObnoTiaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import offers.StoredActiveOffersSource

class StoredActiveOffersUseCase(
    private val obnoTiaRepo: ObnoTiaRepository,
    private val voucherToActiveOffersItemMapper: StoredOfferToActiveOfferMapper
) : StoredActiveOffersSource {
    /**
     * The mapping runs again on every repository emission, so the output always mirrors the latest
     * stored voucher list.
     */
    override fun execute(): Flow<List<ActiveOffer>> =
        obnoTiaRepo.observeOffers().map {
            voucherToActiveOffersItemMapper.toActiveOffers(it.vouchers)
        }
}
