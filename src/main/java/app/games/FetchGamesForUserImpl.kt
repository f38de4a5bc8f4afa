/*
 * Stands in for fetching a user's games: it logs each call and emits an empty list.
 */
package app.games

import logging.Logger
import app.loyalty.source.GamesFlowSource as FetchGamesForUserUseCase
import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.loyalty.model.GameData

class FetchGamesForUserImpl : FetchGamesForUserUseCase {
    override fun execute(): Single<List<GameData>> {
        Logger.info("FetchGamesForUserImpl executed")
        // The Single emits when subscribed, and no source is queried.
        return Single.just(emptyList<GameData>())
    }
}
