package app.loyalty.source

import jd.v_2
import uk.co.renmerex.coremodule.loyalty.model.GameData

interface GamesFlowSource {
    /**
     * Same list of GameData as GamesSource, wrapped in v_2 instead of p_2.
     */
    fun execute(): v_2<List<GameData>>
}
