package app.network.session

import app.domain.exception.AppException

/**
 * Turns an app error into the dialog the user sees.
 */
interface GlobalErrorHandler {
    fun handle(error: AppException): GlobalError
}
