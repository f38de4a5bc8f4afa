/*
 * Offer events source returning an empty flow, so collectors complete immediately without
 * receiving any event.
 */
package app.voucher

import activeoffers.OfferEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import usecases.NonOptedInFreeDrinksAndBirthdayUseCase

class EmptyOfferEventsUseCase : NonOptedInFreeDrinksAndBirthdayUseCase {
    override fun execute(): Flow<OfferEvent> = emptyFlow()
}
