package app.games.fetch

import logging.Logger
import app.loyalty.source.OffersListSource
import io.reactivex.rxjava3.core.Completable

internal class FetchGamesForUserImpl : OffersListSource {

    /**
     * Logs the call and completes; nothing is read or requested.
     */
    override fun execute(): Completable {
        Logger.log("FetchGamesForUserImpl executed")
        return Completable.complete()
    }
}
