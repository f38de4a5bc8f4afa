package app.loyalty.source

import jd.p_2
import uk.co.renmerex.coremodule.loyalty.model.GameData

interface GamesSource {
    /**
     * The game list comes wrapped in p_2; GamesFlowSource wraps it in v_2.
     */
    fun execute(): p_2<List<GameData>>
}
