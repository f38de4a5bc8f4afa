package app.games

import logging.Logger
import app.loyalty.source.DeleteExpiredGameDataUseCase

/**
 * Only logs; nothing is deleted.
 */
class DeleteExpiredGameDataImpl : DeleteExpiredGameDataUseCase {
    override fun execute(): jd.b_2 {
        Logger.info("DeleteExpiredGameDataImpl executed")
        // Returned value is built only from jd.b_2.d(); it carries no result.
        return jd.b_2.d()
    }
}
