package iq

import app.rewards3.PelreMexRepository
import card.CardDataFetcher
import io.reactivex.rxjava3.core.Observable
import uk.co.renmerex.coremodule.loyalty.model.CardData

class LoyaltyCardUseCase (private val cardRepository: PelreMexRepository) : CardDataFetcher {
    /**
     * The repository is only called inside the lambda passed to defer. Its RxJava 2 stream is
     * handed on as RxJava 3 here.
     */
    override fun execute(): Observable<CardData> = Observable.defer {
        Observable.fromPublisher(cardRepository.observeCards())
    }
}
