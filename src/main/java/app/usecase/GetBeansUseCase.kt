package app.usecase

import app.rewards3.PelreMexRepository
import io.reactivex.Observable
import rewards.RewardItem

/**
 * The beans on the cached loyalty card, each time the card changes.
 */
class GetBeansUseCase(private val pelreMexRepository: PelreMexRepository) {
    fun execute(): Observable<List<RewardItem>> =
        pelreMexRepository.observeCards().map { it.beansSequence }.toObservable()
}
