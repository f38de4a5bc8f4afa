package app.loyalty.cache

import jd.p_2
import uk.co.renmerex.internationalapp.data.loyalty.cache.model.CardEntity

interface LoyaltyCardCache {

    fun setCard(card: CardEntity)
    /**
     * The result is nullable, so callers must handle the case where there is no card.
     */
    fun getCard(): CardEntity?
    fun observeCard(): p_2<CardEntity?>
    fun clear()
}
