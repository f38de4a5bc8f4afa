/*
 * Carries one of two error payloads: a nullable GlobalError, or a Throwable defaulting to a new
 * one.
 */
package app.state

import app.network.session.GlobalError

internal sealed class ErrorType {

    data class GlobalErrorType(
        val globalError: GlobalError? = null
    ) : ErrorType()

    data class LegacyGlobalErrorType(
        val throwable: Throwable = Throwable()
    ) : ErrorType()

}
