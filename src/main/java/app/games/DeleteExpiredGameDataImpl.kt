package app.games

import logging.Logger
import app.loyalty.source.OffersSource as DeleteExpiredGameDataUseCase
import io.reactivex.rxjava3.core.Completable

/**
 * Only logs; nothing is deleted.
 */
class DeleteExpiredGameDataImpl : DeleteExpiredGameDataUseCase {
    override fun execute(): Completable {
        Logger.info("DeleteExpiredGameDataImpl executed")
        // The Completable completes at once; it carries no result.
        return Completable.complete()
    }
}
