/*
 * Declares a resettable loyalty card store that can be read as a stream or directly, where the
 * direct read may return null.
 */
package app.loyalty2

import app.state2.Resettable
import io.reactivex.Observable
import uk.co.renmerex.coremodule.loyalty.model.CardData

interface LoyaltyCardRepository : Resettable {
    fun observeCardData(): Observable<CardData>

    fun setCardData(cardData: CardData)

    fun getLastUpdated(): Long

    fun getCardData(): CardData?

    fun isCacheExpired(): Boolean
}
