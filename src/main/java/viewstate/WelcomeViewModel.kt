/*
 * Drives the welcome screen. A state flow says whether the developer-settings button shows, and a
 * LiveData carries one navigation event at a time, starting at Idle. The click and screen-view
 * handlers log analytics where needed and then replace the current event, so observers see only
 * the latest value.
 */
package viewstate

import app.analytics.AnalyticsEvent
import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.feature.flag.FeatureFlagUseCase
import costa.action.Action
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import screen.ScreenName
import uxevents.UxEvent

class WelcomeViewModel(
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val getRegLoyaltySubtitleUseCase: FeatureFlagUseCase,
    private val isDevSettingsButtonEnabledUseCase: Action
) : ViewModel() {

    sealed interface WelcomeEvent {
        sealed class Navigation : WelcomeEvent {
            object Continue : Navigation()
            data class NavigateToRegisterScreen(val shouldUseSkipSubHeader: Boolean) : Navigation()
            object Skip : Navigation()
        }

        object Idle : WelcomeEvent
    }

    data class ViewState(val isDevSettingsButtonVisible: Boolean = false)
    private val mutableState = MutableStateFlow(ViewState())
    val state = mutableState.asStateFlow()

    /**
     * Holds only the last event: each setValue overwrites it, and LiveData replays it to any later
     * observer.
     */
    private val mutableResult = MutableLiveData<WelcomeEvent>(WelcomeEvent.Idle)

    val result: LiveData<WelcomeEvent> = mutableResult

    private val disposables = CompositeDisposable()

    init {
        // Read once at construction, and nothing in this class updates the visibility afterwards.
        mutableState.update { it.copy(isDevSettingsButtonVisible = isDevSettingsButtonEnabledUseCase.execute()) }
    }

    /**
     * Skip is emitted without any analytics tracking.
     */
    fun onSkipClicked() = mutableResult.setValue(WelcomeEvent.Navigation.Skip)

    fun onRegisterClicked() {
        compositeAnalyticsTracker.track(UxEvent.RegisterClicked)
        mutableResult.setValue(WelcomeEvent.Navigation.Continue)
    }

    fun onScreenViewed() {
        // The screen name is the enum name lowercased, so WELCOME becomes welcome.
        val eventParams = AnalyticsEvent.ScreenViewed(
            ScreenName.WELCOME.name.lowercase()
        )
        compositeAnalyticsTracker.track(eventParams)

        // The feature flag decides whether the register screen shows the skip sub-header.
        val shouldUseSkipSubHeader = getRegLoyaltySubtitleUseCase.execute()

        // setValue must run on the main thread, so these handlers must be called from it.
        mutableResult.setValue(
            WelcomeEvent.Navigation.NavigateToRegisterScreen(
                shouldUseSkipSubHeader = shouldUseSkipSubHeader
            )
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
