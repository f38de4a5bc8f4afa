/*
 * Drives the settings screen. The init block reads the first name once and rebuilds the item list
 * each time update availability changes, and both go into a StateFlow of ViewState. Clicks are
 * routed to SettingsNavigation by item type or card id, and the sign-out card opens the logout
 * screen with performLogout as its callback. Logout progress and errors flow through the effect
 * LiveData and are fanned out to listeners registered from logout item clicks, and those listeners
 * are dropped when each logout ends. All Rx subscriptions share one CompositeDisposable, which is
 * cleared in onCleared.
 */
package settings

import actions.Action
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.action.Command
import app.domain.failure.FailureProvider
import app.schedulers.SchedulerProvider
import app.settings4.ProgressAware
import app.settings4.ProgressListener
import app.settings4.SettingsDestination
import app.settings4.SettingsItem
import app.update.UpdateState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import logging.Logger
import settingsitems.SettingsItemIds
import app.configuration.UpdateExperience

class SettingsViewModel(
    private val currentVersionName: String,
    private val currentVersionCode: Int,
    private val builtBy: String,
    configManager: FailureProvider,
    private val logout: Action,
    private val schedulersProvider: SchedulerProvider,
    private val getSettingDataUseCase: SettingsDataProvider,
    private val settingsNavigation: SettingsNavigation,
    private val getFirstNameUseCase: Command,
) : ViewModel() {
    private val _state: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())
    val state: StateFlow<ViewState> = _state
    /**
     * Starts as Initial, and a logout item click sets it to Idle. Logout progress and errors are
     * posted here, and LiveData accepts these value updates only on the main thread.
     */
    private val _effect: MutableLiveData<Effect> = MutableLiveData(Effect.Initial)
    val effect: LiveData<Effect> = _effect
    /**
     * Rebuilt in place on every availability change; the state gets a copy as settingsItemsList, so
     * each change is a new list that the state flow emits.
     */
    private val items: MutableList<SettingsItem> = mutableListOf()
    /**
     * Listeners added from logout item clicks. setLoading reaches each one, and the list is
     * emptied whenever a logout finishes, on success or on error.
     */
    private val logoutProgressObservers: MutableList<ProgressListener> = mutableListOf()
    private val disposables = CompositeDisposable()

    /**
     * Listeners are kept in a plain list without deduplication, so a listener added twice is
     * called twice per setLoading.
     */
    val logoutProgressReporter: ProgressAware = object : ProgressAware {
        override fun addListener(logoutProgressObserver: ProgressListener) {
            logoutProgressObservers.add(logoutProgressObserver)
        }

        override fun setLoading(isLoading: Boolean, context: Context) {
            logoutProgressObservers.forEach { logoutProgressObserver ->
                logoutProgressObserver.setLoading(isLoading, context)
            }
        }
    }

    init {
        // The display name is read once here and is never refreshed afterwards.
        _state.update { it.copy(displayName = getFirstNameUseCase.execute()) }
        // distinctUntilChanged rebuilds the items only when availability changes: config emissions
        // giving false, false, true cause two rebuilds. Until the first emission arrives, the list
        // stays empty.
        disposables.add(
            configManager
                .observeResults()
                .map { it.config }
                .map { isUpdateAvailable(it) }
                .distinctUntilChanged()
                .subscribe(::onUpdateAvailabilityChanged)
        )
    }

    fun onItemClicked(item: SettingsItem, listener: ProgressListener?) {
        when (item) {
            is SettingsItem.LogoutItem -> {
                resetEffect()
                // Only registers the caller's listener. A logout item click does not start a
                // logout itself.
                listener?.let { logoutProgressReporter.addListener(it) }
            }
            is SettingsItem.UpdateAvailableItem -> openSettingsSection()
            is SettingsItem.TitleItem -> Unit
            is SettingsItem.SettingsCardItem -> handleNavigationItem(item)
        }
    }

    /**
     * Only change email and contact preferences are handled here; every other destination is
     * ignored.
     */
    fun onOpenItem(openItem: SettingsDestination) {
        when (openItem) {
            SettingsDestination.CHANGE_EMAIL -> settingsNavigation.openChangeEmail()
            SettingsDestination.CONTACT_PREFERENCES -> settingsNavigation.openContactPreferences()
            else -> {}
        }
    }

    override fun onCleared() {
        // Disposes the config subscription and any logout still in flight.
        disposables.clear()
        super.onCleared()
    }

    private fun handleNavigationItem(cardItem: SettingsItem.SettingsCardItem) {
        when (cardItem.id) {
            SettingsItemIds.CHANGE_EMAIL -> settingsNavigation.openChangeEmail()
            SettingsItemIds.ACCOUNT_DETAILS -> settingsNavigation.openAccountDetails()
            SettingsItemIds.DELIVERY_ADDRESSES -> settingsNavigation.openDeliveryAddresses()
            SettingsItemIds.HELP -> settingsNavigation.openHelp()
            SettingsItemIds.PAYMENT_CARDS -> settingsNavigation.openPaymentCards()
            SettingsItemIds.OFFERS -> settingsNavigation.openOffers()
            SettingsItemIds.CONTACT_PREFERENCES -> settingsNavigation.openContactPreferences()
            SettingsItemIds.REWARDS -> settingsNavigation.openRewards()
            SettingsItemIds.LEGAL -> settingsNavigation.openLegal()
            SettingsItemIds.ABOUT -> settingsNavigation.openAbout()
            // performLogout runs only if the navigation invokes the passed callback.
            SettingsItemIds.SIGN_OUT -> settingsNavigation.openLogout { performLogout() }
            SettingsItemIds.LOYALTY -> settingsNavigation.openLoyalty()
        }
    }

    /**
     * The logout work runs on the io scheduler and its results arrive on main. doOnSubscribe fires
     * on the caller's thread, so this must be called from main for its effect update.
     */
    fun performLogout() {
        disposables.add(
            logout
                .execute()
                .subscribeOn(schedulersProvider.io)
                .observeOn(schedulersProvider.mainThread)
                .doOnSubscribe { onLogoutStarted(it) }
                .doFinally { onLogoutFinished() }
                .subscribe(
                    { onLogoutSuccess() },
                    { onLogoutError(it) }
                )
        )
    }

    private fun resetEffect() {
        _effect.value = Effect.Idle
    }

    private fun openSettingsSection() {
        settingsNavigation.openSettingsSection()
    }

    private fun onLogoutStarted(d: Disposable) {
        _effect.value = Effect.ShowLogoutProgress(true)
    }

    private fun onLogoutFinished() {
        // doFinally runs after onLogoutError, so this check keeps a ShowError effect from being
        // replaced by a hidden-progress one.
        if (_effect.value !is Effect.ShowError) {
            _effect.value = Effect.ShowLogoutProgress(false)
        }
        logoutProgressObservers.clear()
    }

    private fun onLogoutSuccess() {
        settingsNavigation.navigateAfterLogout()
    }

    private fun onLogoutError(throwable: Throwable) {
        Logger.e(throwable)
        // Posts hidden progress first and the error second, so the error remains the last effect.
        _effect.value = Effect.ShowLogoutProgress(false)
        _effect.value = Effect.ShowError(throwable)
    }

    /**
     * Only an UpdateAvailable experience with showInSettings true counts. Any other state, or
     * showInSettings false, gives false.
     */
    private fun isUpdateAvailable(configuration: UpdateExperience): Boolean =
        (configuration.experience as? UpdateState.UpdateAvailable)?.showInSettings == true

    private fun onUpdateAvailabilityChanged(isUpdateAvailable: Boolean) {
        items.clear()
        items.addAll(
            getSettingDataUseCase.buildSettingsItems(
                currentVersionCode = currentVersionCode,
                currentVersionName = currentVersionName,
                builtBy = builtBy,
                updateAvailable = isUpdateAvailable
            )
        )
        _state.update { it.copy(settingsItemsList = items.toList()) }
    }

    data class ViewState(
        val settingsItemsList: List<SettingsItem> = emptyList(),
        val displayName: String = "",
    )

    sealed interface Effect {

        object Initial : Effect
        object Idle : Effect
        data class ShowError(val throwable: Throwable) : Effect
        data class ShowLogoutProgress(val isLoading: Boolean) : Effect
    }
}
