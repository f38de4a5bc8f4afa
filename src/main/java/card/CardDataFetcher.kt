package card

import io.reactivex.rxjava3.core.Observable
import uk.co.renmerex.coremodule.loyalty.model.CardData

interface CardDataFetcher {
    /**
     * Emits the cached card each time it changes; nothing while no card is cached.
     */
    fun execute(): Observable<CardData>
}
