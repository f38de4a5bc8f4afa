/*
 * Drives the rewards transaction screen by running RxJava repository calls on the io scheduler,
 * observing results on the main thread, and turning each outcome into a UiState pushed into one
 * StateFlow. loadTransactionList fetches, filters and maps transactions, while loadBalance and
 * pullToRefresh both call refreshTransactions but report progress and errors differently.
 * subscribeBalanceUpdates starts a refresh on each balance emission. Every subscription is added
 * to one CompositeDisposable that onCleared clears, and each state update replaces the previous
 * value rather than merging with it.
 */
package app.rewards.history

import app.analytics.AnalyticsEvent
import analytics.screens.AnalyticsEvents
import androidx.lifecycle.ViewModel
import app.domain.exception.isNoInternetError
import app.pointshistory.TransactionListMapper
import app.schedulers.SchedulerProvider
import analytics.CompositeAnalyticsTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger.log
import logging.Logger.logError
import app.balance.BalanceUpdatesUseCase
import rewards.FilterValidTransactionsUseCase
import loyalty.TransactionsRepository
import uk.co.renmerex.yourrewardsmodule.domain.model.RewardsHistoryItem

class TransactionsViewModel(
        private val schedulers: SchedulerProvider,
        private val transactionsRepository: TransactionsRepository,
        private val balanceUpdatesUseCase: BalanceUpdatesUseCase,
        private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
        private val filterValidTransactionsUseCase: FilterValidTransactionsUseCase,
        private val rewardsHistoryItemMapper: TransactionListMapper
) : ViewModel() {
    /**
     * Collects every Rx subscription started here so that onCleared can dispose them together;
     * clear leaves the container usable for later adds.
     */
    private val disposables = CompositeDisposable()

    /**
     * Holds only the current state, and no update lambda here reads the old value. When several
     * updates run back to back, StateFlow collectors may observe only the last one.
     */
    private val mutableState = MutableStateFlow<UiState>(InitialState)
    val state = mutableState.asStateFlow()

    /**
     * Transactions are filtered before mapping, so the mapper only sees valid ones. A failure is
     * logged and raises the UI error flag.
     */
    fun loadTransactionList() {
        // Both map steps come after observeOn, so filtering and mapping run on the main thread
        // rather than on io.
        disposables.add(transactionsRepository.getTransactions()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .map { filterValidTransactionsUseCase.filter(it) }
                .map { rewardsHistoryItemMapper.toDomain(it) }
                .subscribe(
                        { rewardsHistoryList -> updateRewardsHistory(rewardsHistoryList) },
                        { error ->
                            logError(error, "Error retrieving transaction list")
                            mutableState.update { RewardHistoryEvent(UIError(true)) }
                        }
                ))
    }

    /**
     * Three updates run in order, so the flow ends holding RewardHistoryEvent(UIError(false)),
     * after the visibility and list states have each been replaced.
     */
    private fun updateRewardsHistory(rewardsTransactionModels: List<RewardsHistoryItem>) {
        with(mutableState) {
            update { TransactionListVisible(true) }
            update { TransactionList(rewardsTransactionModels) }
            update { RewardHistoryEvent(UIError(false)) }
        }
    }

    /**
     * Refreshes without reloading the list. Start and end toggle isRefreshing, success does
     * nothing, and failures take the bottom-sheet error path that can yield ConnectionError.
     */
    fun loadBalance() {
        disposables.add(transactionsRepository
                .refreshTransactions()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .doOnSubscribe { onLoadingStarted(it) }
                .doOnTerminate { onLoadingFinished() }
                .subscribe({doNothing()}, { onPullToRefreshError(it) }))
    }

    /**
     * Runs on each loadBalance subscription, so every call records another transactions-viewed
     * analytics event. The disposable argument is unused.
     */
    private fun onLoadingStarted(disposable: Disposable?) {
        compositeAnalyticsTracker.trackEvent(AnalyticsEvent.TransactionsViewedEvent)
        mutableState.update { LoadingStatus(isRefreshing = true) }
    }

    /**
     * Success callback for loadBalance: completion needs no state change because onLoadingFinished
     * has already reset the flag.
     */
    private fun doNothing() {
        // nothing to do
    }

    /**
     * doOnTerminate runs on both completion and error, before the subscriber's callback. On
     * failure, the error event from onPullToRefreshError therefore replaces this state.
     */
    private fun onLoadingFinished() {
        mutableState.update { LoadingStatus(isRefreshing = false) }
    }

    /**
     * Unlike loadBalance, this hides the list and disables pull-to-refresh while running, and it
     * reports every failure as a GlobalError.
     */
    fun pullToRefresh() {
        disposables.add(transactionsRepository
                .refreshTransactions()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .doOnSubscribe { onRefreshStarted(it) }
                .doOnTerminate { onRefreshFinished() }
                .subscribe(::onRefreshSuccess, ::onRefreshError))
    }

    /**
     * Four consecutive updates: the stored value ends as the cleared error event, so
     * LoadingStatus(isLoading = true) is replaced at once.
     */
    private fun onRefreshStarted(disposable: Disposable?) {
        with(mutableState) {
            update { LoadingStatus(isLoading = true) }
            update { TransactionListVisible(false) }
            update { PullToRefreshEnabled(false) }
            update { RewardHistoryEvent(UIError(false)) }
        }
    }

    /**
     * Runs via doOnTerminate before onRefreshSuccess or onRefreshError, so the state set by those
     * callbacks replaces this one.
     */
    private fun onRefreshFinished() {
        mutableState.update { LoadingStatus(isLoading = false) }
    }

    /**
     * Ends with the list visible; the list contents are not fetched again here.
     */
    private fun onRefreshSuccess() {
        with(mutableState) {
            update { PullToRefreshEnabled(true) }
            update { TransactionListVisible(true) }
        }
    }

    /**
     * The error flag event is set first, then setError replaces it with a GlobalError event,
     * because isInBottomSheet defaults to false.
     */
    private fun onRefreshError(error: Throwable) {
        logError(error, "Error when refreshing")
        mutableState.update { RewardHistoryEvent(UIError(true)) }
        setError(error)
    }

    private fun onPullToRefreshError(error: Throwable) {
        logError(error, "Error when refreshing on pull to refresh")
        setError(error, isInBottomSheet = true)
    }

    /**
     * Only the bottom-sheet path can produce ConnectionError. For example, a no-internet failure
     * in loadBalance gives ConnectionError, while the same failure in pullToRefresh gives
     * GlobalError.
     */
    private fun setError(error: Throwable, isInBottomSheet: Boolean = false) {
        if (isInBottomSheet && error.isNoInternetError) {
            mutableState.update { RewardHistoryEvent(ConnectionError) }
        } else {
            mutableState.update { RewardHistoryEvent(GlobalError(error)) }
        }
    }

    fun trackScreenView() {
        compositeAnalyticsTracker.trackScreen(AnalyticsEvents.ScreenEvents)
    }

    /**
     * Each balance emission starts a refresh, and flatMapCompletable lets refreshes overlap.
     * "Transactions updated" is logged only when the balance stream itself completes, not after
     * each refresh.
     */
    fun subscribeBalanceUpdates() {
        disposables.add(balanceUpdatesUseCase.execute()
                .flatMapCompletable {
                    // Refresh errors are logged and then swallowed, so one failed refresh does not
                    // end the balance subscription.
                    transactionsRepository.refreshTransactions()
                            .doOnError { logError(it, "Unable to refresh transactions") }
                            .onErrorComplete()
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe({ log("Transactions updated") }, { logError(it, "Error retrieving balance updates") }))
    }

    /**
     * Disposes all pending subscriptions so that no callback updates state after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
