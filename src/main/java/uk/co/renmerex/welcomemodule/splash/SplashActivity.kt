/*
 * Startup screen that waits for SplashViewModel to choose where the user goes and then hands off
 * to SplashNavigator. onCreate injects the fields and subscribes to the navigationReady and
 * destination streams. Only then does it start the remote config fetch and record a screen view.
 * Each handled Destination value maps to one navigator call. Some handlers also finish this
 * activity so it leaves the back stack, while others leave it open underneath the new screen.
 */
package uk.co.renmerex.welcomemodule.splash

import analytics.UxAnalytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import injection.Injector
import app.splash.Destination
import splash.SplashNavigator
import app.splash.SplashViewModel
import app.update.UpdateState
import javax.inject.Inject

class SplashActivity : BaseActivity() {

    /**
     * Set by Injector.inject in onCreate, and reading any injected field before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var uxAnalytics: UxAnalytics

    @Inject
    lateinit var splashNavigation: SplashNavigator

    /**
     * viewModels reads this factory only on the first access of viewModel, so that access must
     * come after injection.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazily provides the ViewModel using [viewModelFactory].
     */
    private val viewModel: SplashViewModel by viewModels { viewModelFactory }

    private fun observeViewModel() {
        with(viewModel) {
            // Each navigationReady emission passes the activity's current intent to
            // handleDeepLink, and the emitted value itself is ignored.
            navigationReady.observe(this@SplashActivity) {
                handleDeepLink(intent)
            }
            destination.observe(this@SplashActivity) {
                // Idle, Default, Home, Welcome, RewardsHistory, Store and UpdateAvailable lead to
                // handlers that call finish. All other cases leave the splash running behind the
                // next screen.
                when (it) {
                    Destination.Idle -> navigateToRegister()
                    Destination.Default -> navigateToHome()
                    is Destination.UpdateAvailable -> handleResult(it.isLoggedIn, it.experience)
                    is Destination.AppIsDecommissioned -> handleMessage(it.experience)
                    Destination.Home -> navigateToHome()
                    Destination.Welcome -> navigateToRegister()
                    Destination.RewardsHistory -> navigateToRewardsHistory()
                    Destination.Store -> navigateToStoreFinder()
                    Destination.ChangeEmail -> navigateToSettings()
                    Destination.Cart2 -> navigateToHelp()
                    Destination.Checkout -> navigateToSignIn()
                    Destination.Orders -> navigateToOffers()
                    Destination.Profile -> navigateToStores()
                    Destination.Account -> navigateToOnboarding()
                    Destination.Rewards -> navigateToMain()
                }
            }
        }
    }

    private fun handleMessage(ignored: UpdateState.Ignored) {
        splashNavigation.showIgnored(ignored)
    }

    private fun navigateToOnboarding() {
        splashNavigation.toOnboarding()
    }

    private fun navigateToMain() {
        splashNavigation.toMain()
    }

    /**
     * Shows the update prompt with the login flag, then finishes so the splash cannot be returned
     * to.
     */
    private fun handleResult(loggedIn: Boolean, update: UpdateState.UpdateAvailable) {
        splashNavigation.showUpdate(loggedIn, update)
        finish()
    }

    private fun navigateToHome() {
        splashNavigation.toHome()
        finish()
    }

    private fun navigateToStoreFinder() {
        splashNavigation.toStoreFinder()
        finish()
    }

    private fun navigateToStore() {
        splashNavigation.toStore()
        finish()
    }

    private fun exitApp() {
        splashNavigation.toExit()
        finishAffinity()
    }

    private fun navigateToSettings() {
        splashNavigation.toSettings()
    }

    private fun navigateToHelp() {
        splashNavigation.toHelp()
    }

    private fun navigateToSignIn() {
        splashNavigation.toSignIn()
    }

    private fun navigateToRegister() {
        splashNavigation.toRegister()
        finish()
    }

    private fun navigateToRewardsHistory() {
        splashNavigation.toRewardsHistory()
        finish()
    }

    private fun navigateToOffers() {
        splashNavigation.toOffers()
    }

    private fun navigateToStores() {
        splashNavigation.toStores()
    }

    /**
     * The order matters here. Injection comes before observeViewModel because reading viewModel
     * uses the injected factory. Observers are registered before fetchRemoteConfig starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.inject(this)
        observeViewModel()
        viewModel.fetchRemoteConfig()
        uxAnalytics.trackScreenView()
    }

    companion object IntentFactory {

        /**
         * Returns an intent to start [SplashActivity]. This activity does not require any
         * arguments.
         */
        fun createIntent(context: Context) =
            Intent(context, SplashActivity::class.java)
    }
}
