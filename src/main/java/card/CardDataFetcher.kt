package card

import jd.p_2
import uk.co.renmerex.coremodule.loyalty.model.CardData

interface CardDataFetcher {
    /**
     * The emitted CardData may be null.
     */
    fun execute(): p_2<CardData?>
}
