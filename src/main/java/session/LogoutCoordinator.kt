/*
 * Logs the user out once the first unauthorized error arrives: it disconnects the AuthFlow, then
 * clears stored session data; a failed disconnect is logged and ignored so clearing still runs.
 */
package session

import app.auth.UnauthorizedErrors
import auth.AuthFlow
import io.reactivex.Completable
import io.reactivex.CompletableSource
import logging.Logger

class LogoutCoordinator(private val unauthorizedErrors: UnauthorizedErrors,
                        private val clearSessionData: SessionDataClearer,
                        private val azureB2C: AuthFlow) {

    /**
     * If the error stream ends with no item, clearing runs at once; if the stream errors, clearing
     * is skipped.
     */
    fun logout(): Completable =
            unauthorizedErrors.getErrors()
                    .take(1)
                    .flatMapCompletable { handleUnauthorized() }
                    .andThen(clearSessionData.execute())

    private fun handleUnauthorized(): CompletableSource =
            Completable.fromAction(this::signOutAzureB2C)
                    .doOnError(this::logSignOutFailure)
                    .onErrorComplete()

    private fun signOutAzureB2C() {
        azureB2C.disconnect()
    }

    private fun logSignOutFailure(e: Throwable) {
        Logger.e(e, "Clearing AzureB2C account failed.")
    }
}
