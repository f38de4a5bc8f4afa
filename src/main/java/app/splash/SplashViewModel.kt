/*
 * Decides the first screen after splash and publishes it through LiveData. handleDeepLink waits
 * for the intent mapper to finish, then follows each distinct config result and routes by whether
 * a content token exists. Ordinary destinations go through navigate, which sets a named flag to
 * false and posts only after a metadata refresh ends. Update and decommission screens are posted
 * at once. fetchRemoteConfig separately drives navigationReady, and all Rx subscriptions share one
 * CompositeDisposable that onCleared clears.
 */
package app.splash

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.campaign.IntentMapper
import app.domain.failure.FailureProvider
import app.error.SettingListener
import logging.Logger
import app.settings3.ContentTokenHolder
import app.settings3.ScopedName
import app.tasks.FlowFetcher
import app.tasks.VoidTask
import app.update.UpdateState
import usecase.RefreshUserMetaDataUseCase
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch

/**
 * When either nullable task is absent, the init step is skipped, and readiness is signalled
 * without fetching.
 */
class SplashViewModel(
    private val fetchRemoteConfigUseCase: FlowFetcher?,
    setFirebaseRemoteConfigMarketUseCase: VoidTask?,
    private val authTokenRepository: ContentTokenHolder,
    private val configManager: FailureProvider,
    private val dynamicLinkHandler: IntentMapper,
    private val refreshUserMetaDataUseCase: RefreshUserMetaDataUseCase,
    private val shareRewardsStorage: ScopedName,
    private val acceptRewardVouchersWorkManager: SettingListener,
    private val getNavigationDestinationUseCase: DestinationResolver,
) : ViewModel() {

    /**
     * Written only with postValue, so the Rx callbacks can set it from background threads; rapid
     * posts may coalesce, and observers see only the latest.
     */
    private val _destination = MutableLiveData<Destination>()
    val destination: LiveData<Destination> = _destination

    /**
     * Gets Unit for each item the remote-config flow emits, or once when there is no flow to
     * collect.
     */
    private val _navigationReady = MutableLiveData<Unit>()
    val navigationReady: LiveData<Unit> = _navigationReady

    /**
     * Holds the deep-link subscription and one refresh subscription per navigate call.
     */
    private val disposables = CompositeDisposable()

    init {
        setFirebaseRemoteConfigMarketUseCase?.execute()
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Collection runs in viewModelScope and is cancelled with the ViewModel; a flow emitting three
     * times posts navigationReady three times.
     */
    fun fetchRemoteConfig() {
        viewModelScope
            .launch {
                // Without a flow to collect, readiness is signalled right away
                fetchRemoteConfigUseCase?.fetch()?.collect { _navigationReady.postValue(Unit) }
                    ?: _navigationReady.postValue(Unit)
            }
    }

    /**
     * Config results are observed only after the intent Completable completes.
     * distinctUntilChanged drops repeated results, so an unchanged config does not route twice,
     * but each later distinct result routes again.
     */
    fun handleDeepLink(intent: Intent) {
        disposables.add(
            dynamicLinkHandler
                .handleIntent(intent)
                .doOnSubscribe { }
                .andThen(configManager.observeResults().distinctUntilChanged())
                .map { it.config.experience }
                .subscribe(
                    {
                        // Login is judged when each result arrives, so signing in between results
                        // changes the branch taken.
                        val loggedIn = authTokenRepository.getContentToken() != null
                        if (loggedIn) routeForExperience(it)
                        else routeWithoutAuth(it)
                    }
                ) {
                    // An error in intent handling or the config stream ends the subscription, and
                    // the user is left on Idle.
                    Logger.e(it, "Fail to route the user when starting the app")
                    _destination.postValue(Destination.Idle)
                }
        )
    }

    /**
     * onErrorComplete turns a refresh failure into completion, so the destination is still posted
     * after either outcome.
     */
    private fun navigate(destination: Destination) {
        acceptRewardVouchersWorkManager.setFlag(
            shareRewardsStorage.getName(), false
        )
        disposables.add(
            refreshUserMetaDataUseCase
                .execute()
                .onErrorComplete()
                .subscribe { _destination.postValue(destination) }
        )
    }

    private fun routeForExperience(experience: UpdateState) {
        // Resolved on every result, even when the decommission branch then ignores it.
        val navigationDest = getNavigationDestinationUseCase.execute()
        Logger.d("Destination = $navigationDest")
        // Order matters. A decommissioned app wins over everything. Any resolved destination other
        // than Default is used even when an update modal is pending. The update modal is shown only
        // when the resolver returns Default.
        when {
            experience is UpdateState.Ignored -> _destination.postValue(
                Destination.AppIsDecommissioned(experience)
            )
            navigationDest != Destination.Default -> navigate(navigationDest)
            // For example, UpdateAvailable with showModal false and a Default resolver result
            // falls through to navigate(Default).
            experience is UpdateState.UpdateAvailable && experience.showModal -> _destination.postValue(
                Destination.UpdateAvailable(true, experience)
            )
            else -> navigate(Destination.Default)
        }
    }

    /**
     * Unauthenticated routing never calls navigate, so no flag is set and no metadata refresh
     * runs.
     */
    private fun routeWithoutAuth(experience: UpdateState) {
        _destination.postValue(
            when {
                // UpdateAvailable without showModal lands on Idle here, while the logged-in path
                // navigates to Default.
                experience is UpdateState.UpdateAvailable && experience.showModal ->
                    Destination.UpdateAvailable(false, experience)
                experience is UpdateState.Ignored ->
                    Destination.AppIsDecommissioned(experience)
                else -> Destination.Idle
            }
        )
    }

}
