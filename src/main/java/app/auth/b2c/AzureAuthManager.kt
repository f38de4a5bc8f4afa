package app.auth.b2c

import android.content.Context
import app.auth.UnauthorizedErrors
import app.settings3.ContentTokenHolder
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import logging.Logger
import uk.co.renmerex.coremodule.api.model.Token

/**
 * Holds one MSAL multiple-account client and the account used for silent refresh. Both stay null
 * until client creation succeeds or an account is found.
 */
class AzureAuthManager(
    context: Context,
    private val authTokenRepository: ContentTokenHolder,
    private val unauthorizedErrors: UnauthorizedErrors,
    private val azureB2CConfig: B2cConfig,
    getAzureAuthConfigResUseCase: AuthConfigResSource
) : SilentTokenRefresher {
    private var accountClient: IMultipleAccountPublicClientApplication? = null
    private var currentAccount: IAccount? = null

    init {
        // Client creation is asynchronous. Until onCreated runs, accountClient is null, so
        // refreshes return false or do nothing.
        PublicClientApplication.createMultipleAccountPublicClientApplication(context,
            getAzureAuthConfigResUseCase.execute(),
            object : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
                override fun onCreated(application: IMultipleAccountPublicClientApplication) {
                    accountClient = application
                }

                // After this error accountClient stays null for the life of the instance, so no
                // silent refresh can succeed.
                override fun onError(exception: MsalException) {
                    // This is called if there's any issue creating the account client
                    Logger.error(exception, "Azure create account client failed")
                }
            })
    }

    /**
     * Refreshes the token using the provided user account synchronously. Updates the retrieved token if successful. Logs relevant information during the process.
     *
     * @param userAccount The user account for which the token should be refreshed.
     *
     * @return True if the refresh was successful and the token was updated, false otherwise.
     */
    private fun refreshTokenSilently(userAccount: IAccount): Boolean {
        val parameters = AcquireTokenSilentParameters.Builder()
            .fromAuthority(azureB2CConfig.getPolicyAuthority(azureB2CConfig.signInSignUpAuthority))
            .withScopes(azureB2CConfig.authorizerUrls)
            .forAccount(userAccount)
            .build()
        return try {
            // The synchronous call blocks the calling thread. Any MSAL error goes to the catch
            // below and gives false.
            val authResult = accountClient?.acquireTokenSilent(parameters)
            if (authResult != null) {
                Logger.info("Updating user token")
                authTokenRepository.setContentToken(
                    Token.ContentToken(
                        "", authResult.accessToken
                    )
                )
                true
            } else {
                Logger.warn("Null answer in getting a valid token")
                false
            }
        } catch (e: Exception) {
            Logger.error(e, "It was not possible to get a valid token")
            false
        }
    }

    /**
     * Retrieves the first user account from the list of accounts returned by the client.
     *
     * @return The first user account if available, or null if no accounts are found.
     */
    private fun findFirstAccount(): IAccount? {
        return try {
            // Takes the first of possibly several cached accounts. An empty list or a missing
            // client both give null.
            accountClient?.accounts?.takeIf { it.isNotEmpty() }?.get(0) ?: run {
                Logger.warn("Null answer in getting user account")
                null
            }
        } catch (e: Exception) {
            Logger.error(e, "It was not possible to get the user account")
            null
        }
    }

    /**
     * Creates and returns a silent authentication callback for handling token refresh.
     *
     * @return The silent authentication callback instance.
     */
    private fun createSilentCallback(): SilentAuthenticationCallback {
        return object : SilentAuthenticationCallback {
            override fun onError(exception: MsalException) {
                Logger.error(exception, "It was not possible to refresh token during Settings execution")
                // Only codes outside the retryable set signal unauthorized. Transient failures
                // just log and leave the stored token as it was.
                if (!exception.isRetryable) {
                    unauthorizedErrors.signalUnauthorized()
                }
            }

            override fun onSuccess(authenticationResult: IAuthenticationResult) {
                Logger.info("Updating user token for Settings")
                authTokenRepository.setContentToken(
                    Token.ContentToken(
                        "", authenticationResult.accessToken
                    )
                )
            }
        }
    }

    /**
     * Silently refreshes the token for the current account, looking the account up first if needed.
     *
     * @return true if the token was refreshed, false otherwise.
     */
    override fun canRefreshSilently(): Boolean {
        // The found account is cached for later calls. A null lookup is tried again on the next
        // call.
        if (currentAccount == null) {
            currentAccount = findFirstAccount()
        }

        return currentAccount?.let { refreshTokenSilently(it) } ?: false
    }

    /**
     * Calls the asynchronous silent token refresh using the provided user account and force refresh option.
     *
     * @param userAccount The user account for which the token refresh should be performed.
     * @param forceRefresh A boolean indicating whether to force refresh the token.
     */
    override fun callAsyncRefreshSilentToken(
        userAccount: IAccount?, forceRefresh: Boolean
    ) {
        // Uses the same authority and scopes as the synchronous path. The outcome is delivered
        // through createSilentCallback, and forceRefresh asks MSAL to bypass its cached token.
        val parameters = AcquireTokenSilentParameters.Builder()
            .fromAuthority(
                azureB2CConfig.getPolicyAuthority(
                    azureB2CConfig.signInSignUpAuthority
                )
            )
            .withScopes(azureB2CConfig.authorizerUrls).forAccount(userAccount)
            .withCallback(createSilentCallback()).forceRefresh(forceRefresh)
            .build()

        // Does nothing if the client is not created yet, and then no callback fires.
        accountClient?.acquireTokenSilentAsync(parameters)
    }
}
