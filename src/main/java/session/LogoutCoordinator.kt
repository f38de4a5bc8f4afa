package session

import app.auth.UnauthorizedErrors
import auth.AuthFlow
import jd.b_2
import jd.f_2
import logging.Logger

class LogoutCoordinator(private val unauthorizedErrors: UnauthorizedErrors,
                        private val clearSessionData: SessionDataClearer,
                        private val azureB2C: AuthFlow) {

    fun logout(): b_2 =
            unauthorizedErrors.unauthorizedErrors()
                    .X(1)
                    .x { handleUnauthorized() }
                    .b(clearSessionData.execute())

    private fun handleUnauthorized(): f_2 =
            b_2.l(this::signOutAzureB2C)
                    .i(this::logSignOutFailure)
                    .o()

    private fun signOutAzureB2C() {
        azureB2C.disconnect()
    }

    private fun logSignOutFailure(e: Throwable) {
        Logger.e(e, "Clearing AzureB2C account failed.")
    }
}
