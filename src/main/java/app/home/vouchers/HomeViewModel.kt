/*
 * Holds home screen state as three LiveData streams of Event wrappers: a tab destination id, a
 * settings destination and the usable-offer count. The count stream starts at construction by
 * collecting the use case, while the other two change only when the UI calls selectHomeScreen or
 * showTab.
 */
package app.home.vouchers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events2.Event
import app.settings4.SettingsDestination
import com.garletra.india.R
import kotlinx.coroutines.launch

class HomeViewModel(
    private val getActiveVouchersUseCase: GetActiveVouchersUseCase,
) : ViewModel() {

    // selected home tab
    private val activeVouchersLiveDataSource = MutableLiveData<Event<Int>>()

    /**
     * Carries the fragment id set by selectHomeScreen or showTab.
     */
    val activeVouchersLiveData: LiveData<Event<Int>> = activeVouchersLiveDataSource

    // settings screen to open
    private val offerTypeLiveDataSource = MutableLiveData<Event<SettingsDestination>>()

    val offerTypeLiveData: LiveData<Event<SettingsDestination>> = offerTypeLiveDataSource

    // number of active vouchers and promotions
    private val offersCountLiveDataSource = MutableLiveData<Event<Int>>()
    /**
     * Carries the usable-offer count from the use case, updated on every repository emission.
     */
    val selectedTabLiveData: LiveData<Event<Int>> = offersCountLiveDataSource

    /**
     * Collection starts here, so the count can arrive before any observer subscribes.
     */
    init {
        fetchOffersConfig()
    }

    private fun fetchOffersConfig() {
        // The collection is cancelled when viewModelScope ends; that scope runs on the main
        // thread, which setting LiveData.value requires.
        viewModelScope.launch {
            getActiveVouchersUseCase.execute()
                .collect { offersCountLiveDataSource.value = Event(it) }
        }
    }

    fun selectHomeScreen(initialScreen: HomeTab) {
        // The three tab values post a fragment id; the two settings values post only a settings
        // destination and leave the tab stream untouched. For example,
        // SETTINGS_HOME_TAB_AND_CHANGE_EMAIL emits CHANGE_EMAIL on offerTypeLiveData.
        when (initialScreen) {
            HomeTab.DASHBOARD_HOME_TAB -> {
                activeVouchersLiveDataSource.value = Event(R.id.dashboardFragment)
            }
            HomeTab.REWARDS_HOME_TAB -> {
                activeVouchersLiveDataSource.value = Event(R.id.homeRewardsFragment)
            }
            HomeTab.STORE_FINDER_HOME_TAB -> {
                activeVouchersLiveDataSource.value = Event(R.id.storeFinderFragment)
            }
            HomeTab.SETTINGS_HOME_TAB_AND_CHANGE_EMAIL -> {
                offerTypeLiveDataSource.value = Event(SettingsDestination.CHANGE_EMAIL)
            }
            HomeTab.SETTINGS_HOME_TAB_AND_CONTACT_PREFERENCES -> {
                offerTypeLiveDataSource.value = Event(SettingsDestination.CONTACT_PREFERENCES)
            }
        }
    }

    /**
     * Skips the enum mapping and posts any id to the same stream as the three tab cases.
     */
    fun showTab(tabId: Int) {
        activeVouchersLiveDataSource.value = Event(tabId)
    }
}
