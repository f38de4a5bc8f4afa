/*
 * Runs interactive MSAL token requests for several B2C policies (sign-in, register, contact
 * preference, change password, edit profile, delete account). After a sign-in or register
 * succeeds, it stores the access token, loads the cached account, copies its claims into local
 * storage, refreshes the card and reports to the AuthCallback. The client application is created
 * asynchronously in init, and acquireToken and fetchAccounts do nothing until onCreated sets
 * multipleAccountApp. Each entry point sets flow before requesting a token, and fetchAccounts
 * reads flow to choose what follows; callback and coroutineScope are shared state set by signIn
 * and register.
 */
package app.auth.b2c

import android.app.Activity
import android.content.Context
import android.util.Pair
import androidx.lifecycle.LifecycleCoroutineScope
import coroutines.CoroutineContextProvider
import app.enrollment.EnrollProgrammeUseCase
import logging.Logger
import app.schedulers.SchedulerProvider
import app.settings3.ContentTokenHolder
import app.settings3.StringSetting
import app.storage.PushStore
import app.storage.UserStore
import app.usecases.FcmTokenProvider
import app.usecases.FlagGateway
import auth.AuthCallback
import auth.AuthFlow
import card.CardRemover
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import uk.co.renmerex.coremodule.api.model.Token

internal class AzureB2CImpl(
    context: Context,
    private val sharedPrefsUserInfoStorage: UserStore,
    private val cardNumberStorage: StringSetting,
    private val authTokenRepository: ContentTokenHolder,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val enrollProgrammeApiUseCase: EnrollProgrammeUseCase,
    private val azureB2CSilent: SilentTokenRefresher,
    private val forceRefreshCardUseCase: CardRemover,
    private val schedulersProvider: SchedulerProvider,
    private val getRegistrationEnrollEnabledUseCase: FlagGateway,
    private val azureB2CConfig: B2cConfig,
    private val authenticationCallbackFactory: AuthCallbackFactory,
    private val getFCMTokenUseCase: FcmTokenProvider,
    private val sharedPrefsHasPushEnabledStorage: PushStore,
    getAzureAuthConfigResUseCase: AuthConfigResSource,
) : AuthFlow {

    /**
     * Assigned only by register, the only method that sets flow to REGISTER, and the REGISTER path
     * is the only one that reaches enrollProgramme, which reads this.
     */
    private lateinit var coroutineScope: LifecycleCoroutineScope

    /**
     * Null until the asynchronous creation in init succeeds; every use goes through a safe call,
     * so earlier requests are skipped silently.
     */
    private var multipleAccountApp: IMultipleAccountPublicClientApplication? = null

    /**
     * Holds the last account from getAccounts and is passed to acquireToken, silent refresh and
     * removeAccount; disconnect and clear reset it.
     */
    private var account: IAccount? = null
    private var callback: AuthCallback? = null
    /**
     * Defaults to LOGIN, so the fetchAccounts run triggered by onCreated treats an account already
     * in the cache as a login.
     */
    private var flow: B2cFlow = B2cFlow.LOGIN

    init {
        PublicClientApplication.createMultipleAccountPublicClientApplication(context,
            getAzureAuthConfigResUseCase.execute(),
            object : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
                override fun onCreated(application: IMultipleAccountPublicClientApplication) {
                    multipleAccountApp = application
                    // Loads accounts right away, so an account cached from an earlier session is
                    // restored at startup.
                    fetchAccounts()
                }

                override fun onError(exception: MsalException) {
                    // signIn and register have usually not run yet at construction, so callback is
                    // often null here and the error is only logged.
                    callback?.onError(exception)
                    Logger.error(exception, "Azure create account client failed")
                }
            })
    }

    private fun acquireToken(
        policy: String,
        activity: Activity,
        additionalPairs: List<Pair<String, String>> = ArrayList(),
        callback: AuthenticationCallback
    ) {

        val builder = AcquireTokenParameters.Builder()
            .startAuthorizationFromActivity(activity)
            .fromAuthority(azureB2CConfig.getPolicyAuthority(policy))
            .withScopes(azureB2CConfig.authorizerUrls)
            .forAccount(account)
            .withAuthorizationQueryStringParameters(additionalPairs)
            .withCallback(callback)
            .build()

        // If the application is not created yet, the request is dropped and the callback never
        // fires.
        multipleAccountApp?.acquireToken(builder)
    }

    private fun enrollProgramme() {
        // Runs enrolment off the main thread; a failed enrolment still ends in onSuccess, posted
        // back on the main context.
        coroutineScope.launch(coroutineContextProvider.io()) {
            val isEnrolSuccess = enrollProgrammeApiUseCase.enroll()
            if (isEnrolSuccess.not()) {
                Logger.warn("Enroll has failed, but to not block user on register, just keep going")
            }
            withContext(coroutineContextProvider.main()) { callback?.onSuccess() }
        }
    }

    private fun refreshCard(onComplete: () -> Unit) {
        // Errors are logged and then turned into completion, so onComplete runs on the main thread
        // whether or not the refresh worked.
        forceRefreshCardUseCase.execute()
            .doOnError { onRefreshCardError(it) }
            .onErrorComplete()
            .doOnComplete { onRefreshCardComplete(onComplete) }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.mainThread())
            .subscribe()
    }

    private fun onRefreshCardError(throwable: Throwable) {
        Logger.error(throwable, "Fail to refresh card")
    }

    private fun onRefreshCardComplete(onComplete: () -> Unit) {
        onComplete.invoke()
    }

    private fun fetchAccounts() {
        multipleAccountApp?.getAccounts(object : IPublicClientApplication.LoadAccountsCallback {
            override fun onTaskCompleted(result: List<IAccount>) {
                Logger.debug("Get user account from azure success!")
                // An empty list stores nothing and invokes no callback, so the caller gets neither
                // success nor error.
                if (result.isNotEmpty()) {
                    // With several accounts the last one wins; for example, with three accounts
                    // index 2 is taken.
                    account = result[result.size - 1]
                    account?.claims?.let { storeClaims(it) }

                    // Used only in the REGISTER branch, where it decides between enrolment and
                    // reporting success right after the card refresh.
                    val registerEnrollEnabled = getRegistrationEnrollEnabledUseCase.isEnabled()
                    when (flow) {
                        B2cFlow.LOGIN -> refreshCard { callback?.onSuccess() }
                        B2cFlow.REGISTER -> refreshCard {
                            if (registerEnrollEnabled) enrollProgramme() else callback?.onSuccess()
                        }

                        else -> Unit
                    }

                    // Starts for every flow once an account is found, without waiting for the card
                    // refresh to finish.
                    azureB2CSilent.callAsyncRefreshSilentToken(account)
                }
            }

            override fun onError(exception: MsalException) {
                callback?.onError(exception)
                Logger.error(exception, "Get user account from azure failed")
            }
        })
    }

    private fun forwardClaim(
        claims: Map<String, Any?>,
        key: String,
        block: (String) -> Unit,
    ) {
        // A null or empty value logs a warning and skips the block; values that are not strings
        // pass through toString, so 42 becomes "42".
        claims[key]
            ?.toString()
            ?.takeIf { it.isNotEmpty() }
            ?.let(block)
            ?: run { Logger.warn("Value for key [$key] is null or empty") }
    }

    private fun storeClaims(claims: Map<String, Any?>) {
        forwardClaim(claims, "given_name") { sharedPrefsUserInfoStorage.setFirstName(it) }
        forwardClaim(claims, "sub") { sharedPrefsUserInfoStorage.setUserId(it) }

        // just go for it, at worst get "null"
        sharedPrefsUserInfoStorage.setEmail(claims["email"].toString())
        // The sub claim is also stored as the card number, unfiltered, so a missing claim is saved
        // as the text "null".
        cardNumberStorage.value = claims["sub"].toString()

        val pushEnabled =
            claims["pushEnabled"].run { if (this is Boolean) this else null } ?: return
        sharedPrefsHasPushEnabledStorage.setPushEnabled(pushEnabled)
    }

    private fun saveTokenFromResult(result: IAuthenticationResult) {
        authTokenRepository.setContentToken(Token.ContentToken("", result.accessToken))
        // Loading the accounts is what drives the rest of the sign-in or register flow: storing
        // the claims, refreshing the card and calling back.
        fetchAccounts()
    }

    override fun disconnect() {
        // Clears only the in-memory reference; a later fetchAccounts can set it again from the
        // account cache.
        account = null
    }

    override fun clear() {
        // Blocks the calling thread while the account is removed, and then clears the reference.
        runBlocking {
            multipleAccountApp?.removeAccount(account)
            account = null
            Logger.debug("Logout success: onRemoved")
        }
    }
    /**
     * Starts the contact-preference policy and passes the push token and platform as query
     * parameters; only the factory's default callback handles the result.
     */
    override fun onStart(activity: Activity) {
        flow = B2cFlow.CONTACT_PREFERENCE
        acquireToken(
            azureB2CConfig.contactPreferenceAuthority,
            activity,
            listOf(
                Pair("registrationId", getFCMTokenUseCase.getFcmToken()),
                Pair("userPlatform", "ANDROID")
            ),
            authenticationCallbackFactory.newAuthenticationCallback()
        )
    }

    /**
     * Starts the change-password policy with no extra query parameters.
     */
    override fun onStop(activity: Activity) {
        flow = B2cFlow.CHANGE_PASSWORD
        acquireToken(
            azureB2CConfig.changePasswordAuthority,
            activity,
            callback = authenticationCallbackFactory.newAuthenticationCallback()
        )
    }

    override fun register(
        activity: Activity,
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        callback: AuthCallback
    ) {
        // Callback, flow and scope must be set before acquireToken, because the success path
        // reaches fetchAccounts, which reads all three.
        this.callback = callback
        flow = B2cFlow.REGISTER
        this.coroutineScope = lifecycleCoroutineScope
        acquireToken(
            azureB2CConfig.signInSignUpAuthority,
            activity,
            listOf(
                Pair("signUpWorkflow", "true"),
                Pair("registrationId", getFCMTokenUseCase.getFcmToken()),
                Pair("userPlatform", "ANDROID")
            ),
            authenticationCallbackFactory.newAuthenticationCallback({
                saveTokenFromResult(it)
            }, {
                callback.onError(it)
            }, {
                callback.onCancel()
            })
        )
    }

    override fun onDestroy(activity: Activity) {
        // Starts the edit-profile policy, with the result left to the factory's default callback.
        flow = B2cFlow.EDIT_PROFILE
        acquireToken(
            azureB2CConfig.editProfileAuthority,
            activity,
            callback = authenticationCallbackFactory.newAuthenticationCallback()
        )
    }

    override fun signIn(activity: Activity, callback: AuthCallback) {
        this.callback = callback
        flow = B2cFlow.LOGIN
        acquireToken(
            azureB2CConfig.signInSignUpAuthority,
            activity,
            listOf(
                Pair("signUpWorkflow", "false"),
                Pair("registrationId", getFCMTokenUseCase.getFcmToken()),
                Pair("userPlatform", "ANDROID")
            ),
            authenticationCallbackFactory.newAuthenticationCallback({
                saveTokenFromResult(it)
            }, {
                callback.onError(it)
            }, {
                callback.onCancel()
            })
        )
    }

    /**
     * Success runs only onSuccessAction, without storing a token or fetching accounts; cancel
     * forces a silent token refresh for the current account.
     */
    override fun signInWithCallback(activity: Activity, onSuccessAction: () -> Unit) {
        flow = B2cFlow.DELETE_ACCOUNT
        acquireToken(
            azureB2CConfig.deleteAccountAuthority,
            activity,
            listOf(
                Pair("registrationId", getFCMTokenUseCase.getFcmToken()),
                Pair("userPlatform", "ANDROID")
            ),
            // the error handler keeps the factory's default
            authenticationCallbackFactory.newAuthenticationCallback({
                onSuccessAction.invoke()
            }, onCancel = {
                azureB2CSilent.callAsyncRefreshSilentToken(account, true)
            })
        )
    }
}
