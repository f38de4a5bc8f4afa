package usecases

import activeoffers.OfferEvent
import kotlinx.coroutines.flow.Flow

/**
 * Streams the free-drink and birthday offers the user has not opted in to yet.
 */
interface NonOptedInFreeDrinksAndBirthdayUseCase {
    fun execute(): Flow<OfferEvent>
}
