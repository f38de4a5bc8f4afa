/*
 * Builds the reward items shown under your offers: one mapper, created on each execute call, is
 * paired with every emission of the repository's offer stream and builds items from it.
 */
package app.offers4

import app.offers.ObnoTiaRepository
import app.rewards.RewardListItem
import obnotia.OfferDetailsItemsMapper
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow

class GetYourOffersItemsFlowUseCase(
    private val obnoTiaRepo: ObnoTiaRepository,
    private val vouchersAndPromosToYourOffersItemsMapperFactory: OfferDetailsItemsMapper.Factory,
) {

    fun execute(): Flow<List<RewardListItem>> {
        val vouchersAndPromosToYourOffersItemsMapperObservable =
            Observable.just(vouchersAndPromosToYourOffersItemsMapperFactory.create())
        // The mapper observable emits a single value, so combine reuses that one mapper for each
        // later offers emission and emits nothing until both sources have emitted.
        return vouchersAndPromosToYourOffersItemsMapperObservable.asFlow()
            .combine(obnoTiaRepo.observeOffers()) { vouchersAndPromosToYourOffersItemsMapper, offers ->
                vouchersAndPromosToYourOffersItemsMapper to offers
            }.map { (vouchersAndPromosToYourOffersItemsMapper, offers) ->
                vouchersAndPromosToYourOffersItemsMapper.buildItems(offers, true)
            }
    }
}
