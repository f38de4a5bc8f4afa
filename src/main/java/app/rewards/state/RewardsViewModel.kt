/*
 * Drives the rewards screen: at construction it fills ViewState with the bean header and the tab
 * set, then emits tab and update-time messages as Events through a StateFlow exposed as LiveData.
 * The update time is polled every minute by a repeating action restarted on each card change, with
 * errors logged and the chain retried after a minute. Polling subscriptions live in a
 * CompositeDisposable released in onCleared; user tab switches also record analytics.
 */
package app.rewards.state

import analytics.screens.AnalyticsEvents
import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.di.context.ResourceStrings
import app.events2.Event
import app.resource.ids.LabelIds
import app.schedulers.SchedulerProvider
import app.state2.ActionScheduler
import app.tasks.CountTask
import app.tasks.GetTransactionHistoryInfoTextUseCase
import card.CardDataFetcher
import card.CardRemover
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger
import region.Region
import region.RegionHolder
import rewards.updates.GetLastRewardsUpdateTimeUseCase
import uk.co.renmerex.coremodule.loyalty.model.CardData

class RewardsViewModel(
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val getLastRewardsUpdateTimeUseCase: GetLastRewardsUpdateTimeUseCase,
    private val schedulersProvider: SchedulerProvider,
    private val cardChanges: CardDataFetcher,
    private val forceRefreshCard: CardRemover,
    private val repeatActionWithIntervalUseCase: ActionScheduler,
    getMaxAmountOfBeansUseCase: CountTask,
    getOriginApp: RegionHolder,
    getTransactionHistoryInfoTextUseCase: GetTransactionHistoryInfoTextUseCase,
    stringProvider: ResourceStrings,
    historyTab: TabType
) : ViewModel() {

    /**
     * Analytics event recorded when the rewards tab is selected.
     */
    private var currentTabEvent: AnalyticsEvents = AnalyticsEvents.ScreenEvents
    private val disposables = CompositeDisposable()

    private val viewStateMutable = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = viewStateMutable

    /**
     * Starts at Idle because a StateFlow needs an initial value; it keeps only the newest Event,
     * so when several are set before the LiveData observer collects, only the last is seen.
     */
    private val eventsMutable = MutableStateFlow(Event<RewardsEvent>(RewardsEvent.Idle))
    val events: LiveData<Event<RewardsEvent>> = eventsMutable.asStateFlow().asLiveData()

    /**
     * Starts from the constructor argument and is updated by both tab-selection methods.
     */
    private var selectedTab = historyTab

    /**
     * Relies on disposables and the two flows above being initialised first, as property
     * initialisers run in declaration order before this block.
     */
    init {
        // Only exactly 8 beans gives 3 per row (rows of 3, 3, 2); any other count, such as 6 or
        // 12, gives 4.
        val maxAmountOfBeans = getMaxAmountOfBeansUseCase.execute()
        // A scheme of eight beans is laid out three per row.
        val maxBeansPerRow = if (maxAmountOfBeans == 8) 3 else 4
        var textSubtitle = stringProvider.getString(LabelIds.collectMoreText)
        // Both tabs by default, each mapped to its label resource id.
        var tabs = mapOf(TabType.REWARDS to LabelIds.rewardsTab, TabType.ORDERS to LabelIds.ordersTab)

        // The CEX app shows only the rewards tab.
        if (getOriginApp.region == Region.CEX) {
            // CEX replaces the collect-more subtitle with transaction-history info text.
            textSubtitle = getTransactionHistoryInfoTextUseCase.execute()
            tabs = mapOf(TabType.REWARDS to LabelIds.rewardsTab)
            postLastRewardsUpdateTime(getLastRewardsUpdateTimeUseCase.execute())
        }

        // update applies copy to the current state, keeping any fields not named here.
        viewStateMutable.update {
            it.copy(
                headerFragmentDetails = HeaderFragmentDetails(
                    numberOfBeansOnScheme = maxAmountOfBeans,
                    maxBeansPerRow = maxBeansPerRow,
                    collectMoreText = textSubtitle
                ),
                tabDetails = TabDetails(tabs, selectedTab)
            )
        }
        // Emits the starting tab's event without recording analytics, unlike the public tab
        // methods.
        updateTabEvent(selectedTab)
        loadLastRewardsUpdateTime()
    }

    override fun onCleared() {
        // Disposes before super so the polling chain stops when the ViewModel is cleared.
        disposables.dispose()
        super.onCleared()
    }

    fun showOrdersTab() {
        selectOrdersTab()
    }

    fun showRewardsTab() {
        selectRewardsTab()
    }

    /**
     * The refresh runs on the io scheduler; errors are logged, then turned into completion by
     * onErrorComplete, and the subscription is not added to disposables.
     */
    fun refreshCard() {
        forceRefreshCard.execute()
            .subscribeOn(schedulersProvider.io2())
            .doOnError { logRefreshError(it) }
            .onErrorComplete().subscribe()
    }

    /**
     * switchMap drops the previous polling whenever the card changes; any error is logged and the
     * stream resubscribes after the polling interval.
     */
    private fun loadLastRewardsUpdateTime() {
        disposables.add(
            cardChanges.execute()
                .switchMap { refreshCardObservable(it) }
                .retryWhen { errors -> errors.doOnNext { logUpdateTimeError(it) }.delay(1L, TimeUnit.MINUTES) }
                .observeOn(schedulersProvider.mainThread2())
                .subscribe { showLastRewardsUpdate(it) }
        )
    }

    /**
     * Schedules the update-time use case to repeat every minute; switchMap replaces this stream
     * when the next card arrives.
     */
    private fun refreshCardObservable(cardData: CardData): ObservableSource<String> {
        return repeatActionWithIntervalUseCase.scheduleRepeating({ getLastRewardsUpdateTimeUseCase.execute() }, 1L, TimeUnit.MINUTES)
    }

    private fun showLastRewardsUpdate(lastRewardsUpdateTime: String) =
        postLastRewardsUpdateTime(lastRewardsUpdateTime)

    private fun logRefreshError(throwable: Throwable) {
        Logger.e(throwable, "Can't refresh card")
    }

    private fun logUpdateTimeError(throwable: Throwable) {
        Logger.e(throwable, "Can't load last rewards update time")
    }

    /**
     * Replaces whatever event the StateFlow currently holds.
     */
    private fun postLastRewardsUpdateTime(lastRewardsUpdateTime: String) {
        val showLastRewardsUpdateTime = RewardsEvent.ShowLastRewardsUpdateTimeMessage(lastRewardsUpdateTime)
        eventsMutable.value = Event(showLastRewardsUpdateTime)
    }

    private fun updateTabEvent(tabType: TabType) {
        eventsMutable.value = when (tabType) {
            TabType.REWARDS -> Event(RewardsEvent.ShowRewardsTab)
            TabType.ORDERS -> Event(RewardsEvent.ShowOrdersTab)
        }
    }

    private fun selectOrdersTab() {
        // Tab selection stores the tab, emits its event, then tracks the matching analytics
        // screen.
        selectedTab = TabType.ORDERS
        eventsMutable.value = Event(RewardsEvent.ShowOrdersTab)
        compositeAnalyticsTracker.track(AnalyticsEvents.OrdersScreen)
    }

    private fun selectRewardsTab() {
        selectedTab = TabType.REWARDS
        eventsMutable.value = Event(RewardsEvent.ShowRewardsTab)
        compositeAnalyticsTracker.track(currentTabEvent)
    }
}
