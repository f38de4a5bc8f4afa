/*
 * Wraps optional success, error and cancel lambdas in an MSAL AuthenticationCallback that logs
 * each outcome before forwarding it. A handler left null means that outcome is only logged.
 */
package app.auth.b2c

import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.exception.MsalException
import logging.Logger

class AuthCallbackFactory {
	fun newAuthenticationCallback(
		onSuccess: ((IAuthenticationResult) -> Unit)? = null,
		onError: ((Exception) -> Unit)? = null,
		onCancel: (() -> Unit)? = null,
	): AuthenticationCallback =
		object : AuthenticationCallback {
			override fun onSuccess(authenticationResult: IAuthenticationResult) {
				Logger.info("Get Authentication Token From Azure Success")
				onSuccess?.invoke(authenticationResult)
			}

			// The MsalException reaches onError typed as a plain Exception, so callers need not
			// depend on MSAL exception types.
			override fun onError(exception: MsalException) {
				Logger.error(exception, "Get Authentication Token From Azure Failed")
				onError?.invoke(exception)
			}

			override fun onCancel() {
				Logger.info("User cancelled authentication with AzureB2C")
				onCancel?.invoke()
			}
		}
}
