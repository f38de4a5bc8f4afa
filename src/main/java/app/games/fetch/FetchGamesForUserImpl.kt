package app.games.fetch

import logging.Logger
import app.loyalty.source.OffersListSource
import jd.b_2

internal class FetchGamesForUserImpl : OffersListSource {

    /**
     * Logs the call and returns b_2.d(); nothing is read or requested.
     */
    override fun execute(): b_2 {
        Logger.log("FetchGamesForUserImpl executed")
        return b_2.d()
    }
}
