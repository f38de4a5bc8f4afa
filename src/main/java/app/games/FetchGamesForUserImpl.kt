package app.games

import logging.Logger
import app.loyalty.source.FetchGamesForUserUseCase
import uk.co.renmerex.coremodule.loyalty.model.GameData

/**
 * Only logs and always yields an empty list.
 */
class FetchGamesForUserImpl : FetchGamesForUserUseCase {
    override fun execute(): jd.v_2<List<GameData>> {
        Logger.info("FetchGamesForUserImpl executed")
        return jd.v_2.p(emptyList<GameData>())
    }
}
