package app.rewards.history

import app.analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import androidx.lifecycle.ViewModel
import app.domain.exception.isNoInternetError
import app.pointshistory.TransactionListMapper
import app.schedulers.SchedulerProvider
import analytics.CompositeAnalyticsTracker
import history.HistoryItem
import kd.b_2
import kd.d_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.log
import logging.logError
import rewards.BalanceUpdatesUseCase
import rewards.FilterValidTransactionsUseCase
import transactions.TransactionsRepository

class TransactionsViewModel(
        private val schedulers: SchedulerProvider,
        private val transactionsRepository: TransactionsRepository,
        private val balanceUpdatesUseCase: BalanceUpdatesUseCase,
        private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
        private val filterValidTransactionsUseCase: FilterValidTransactionsUseCase,
        private val rewardsHistoryItemMapper: TransactionListMapper
) : ViewModel() {
    private val disposables = b_2()

    /**
     * Starts as InitialState. Every update replaces the whole value rather than merging fields, so
     * a slow collector sees only the latest state.
     */
    private val mutableState = MutableStateFlow<UiState>(InitialState)
    val state = mutableState.asStateFlow()

    /**
     * Transactions are filtered before mapping, so the mapper only sees valid ones. A failure is
     * only logged and leaves the state unchanged.
     */
    fun loadTransactionList() {
        disposables.c(transactionsRepository.getTransactionsList()
                .U(schedulers.io())
                .G(schedulers.mainThread())
                .E { filterValidTransactionsUseCase.filter(it) }
                .E { rewardsHistoryItemMapper.toDomain2(it) }
                .R(
                        { rewardsHistoryList -> updateRewardsHistory(rewardsHistoryList) },
                        { error -> logError(error, "Error retrieving transaction list") }
                ))
    }

    /**
     * These updates run back to back, so a lagging collector may see only the final cleared error
     * event.
     */
    private fun updateRewardsHistory(rewardsTransactionModels: List<HistoryItem>) {
        with(mutableState) {
            update { TransactionListVisible(true) }
            update { TransactionList(rewardsTransactionModels) }
            update { RewardHistoryEvent(UiError(false)) }
        }
    }

    fun loadBalance() {
        disposables.c(transactionsRepository
                .updateBalance()
                .v(schedulers.io())
                .n(schedulers.mainThread())
                .k { onLoadingStarted(it) }
                .g { onLoadingFinished() }
                .t({doNothing()}, { onPullToRefreshError(it) }))
    }

    /**
     * Every loadBalance call records TransactionsViewedEvent, not only the first.
     */
    private fun onLoadingStarted(disposable: d_2?) {
        compositeAnalyticsTracker.trackEvent(AnalyticsEvent.TransactionsViewedEvent)
        mutableState.update { LoadingStatus(isRefreshing = true) }
    }

    /**
     * Success needs nothing here, because onLoadingFinished already clears isRefreshing.
     */
    private fun doNothing() {
        // nothing to do
    }

    private fun onLoadingFinished() {
        mutableState.update { LoadingStatus(isRefreshing = false) }
    }

    /**
     * Same balance refresh as loadBalance, but it drives isLoading instead of isRefreshing and
     * sends errors to onRefreshError.
     */
    fun pullToRefresh() {
        disposables.c(transactionsRepository
                .updateBalance()
                .v(schedulers.io())
                .n(schedulers.mainThread())
                .k { onRefreshStarted(it) }
                .g { onRefreshFinished() }
                .t(::onRefreshSuccess, ::onRefreshError))
    }

    /**
     * Hides the list, disables pull-to-refresh and clears any earlier error flag; onRefreshSuccess
     * turns the first two back on.
     */
    private fun onRefreshStarted(disposable: d_2?) {
        with(mutableState) {
            update { LoadingStatus(isLoading = true) }
            update { TransactionListVisible(false) }
            update { PullToRefreshEnabled(false) }
            update { RewardHistoryEvent(UiError(false)) }
        }
    }

    private fun onRefreshFinished() {
        mutableState.update { LoadingStatus(isLoading = false) }
    }

    private fun onRefreshSuccess() {
        with(mutableState) {
            update { PullToRefreshEnabled(true) }
            update { TransactionListVisible(true) }
        }
    }

    /**
     * setError runs without the bottom-sheet flag, so this path always ends in GlobalError, even
     * for no-internet failures.
     */
    private fun onRefreshError(error: Throwable) {
        logError(error, "Error when refreshing")
        mutableState.update { RewardHistoryEvent(UiError(true)) }
        setError(error)
    }

    /**
     * Only this path can produce ConnectionError, and only for a no-internet failure.
     */
    private fun onPullToRefreshError(error: Throwable) {
        logError(error, "Error when refreshing on pull to refresh")
        setError(error, isInBottomSheet = true)
    }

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
     * Each balance-update signal triggers updateBalance. A failed refresh is logged as "Unable to
     * refresh transactions", apart from failures of the update stream itself.
     */
    fun subscribeBalanceUpdates() {
        disposables.c(balanceUpdatesUseCase.execute()
                .x {
                    transactionsRepository.updateBalance()
                            .i { logError(it, "Unable to refresh transactions") }
                            .o()
                }
                .v(schedulers.io())
                .n(schedulers.mainThread())
                .t({ log("Transactions updated") }, { logError(it, "Error retrieving balance updates") }))
    }

    override fun onCleared() {
        disposables.e()
        super.onCleared()
    }
}
