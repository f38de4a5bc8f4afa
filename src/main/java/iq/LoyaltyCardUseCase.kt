package iq

import app.rewards3.PelreMexRepository
import card.CardDataFetcher
import jd.p_2
import uk.co.renmerex.coremodule.loyalty.model.CardData

class LoyaltyCardUseCase (private val cardRepository: PelreMexRepository) : CardDataFetcher {
    /**
     * The repository is only called inside the lambda passed to p_2.h.
     */
    override fun execute(): p_2<CardData> = p_2.h {
        cardRepository.observeCards()
    }
}
