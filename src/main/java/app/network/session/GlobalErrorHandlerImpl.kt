package app.network.session

import app.domain.exception.AppException
import javax.inject.Inject

/**
 * Each app error names its own dialog in its category.
 */
class GlobalErrorHandlerImpl @Inject constructor() : GlobalErrorHandler {
    override fun handle(error: AppException): GlobalError = error.category
}
