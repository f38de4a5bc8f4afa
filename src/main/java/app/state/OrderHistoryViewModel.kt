/*
 * Fetches order history with the use case on the IO scheduler, receives results on the main
 * thread, and publishes everything as one StateFlow that the screen renders. The first load and
 * pull-to-refresh make the same call but report it differently. The first load uses the
 * full-screen loader, shows the error screen on failure and enables refresh on success. A refresh
 * uses the swipe spinner and reports failures without the error screen. The last successful result
 * is cached, so a later loadOrderHistory or retry reuses it without fetching.
 */
package app.state

import androidx.lifecycle.ViewModel
import analytics.CompositeAnalyticsTracker
import app.analytics.AnalyticsEvent
import analytics.screens.AnalyticsEvents
import app.domain.exception.AppException
import app.domain.model.OrderHistory
import app.domain.usecase.GetOrderHistoryUseCase
import app.network.session.GlobalErrorHandler
import app.schedulers.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class OrderHistoryViewModel(
    private val getOrderHistory: GetOrderHistoryUseCase,
    private val schedulers: SchedulerProvider,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val globalErrorHandler: GlobalErrorHandler
) : ViewModel() {

    /**
     * StateFlow holds only the latest value and skips a value equal to the current one, so an
     * identical SuccessState, a data class, is not delivered again.
     */
    private val mutableState = MutableStateFlow<OrderHistoryViewState>(IdleState)
    val state: StateFlow<OrderHistoryViewState> = mutableState.asStateFlow()

    /**
     * Null until the first success; both success handlers overwrite it.
     */
    private var orderHistory: OrderHistory? = null

    private val disposables = CompositeDisposable()

    // Shows the cached history if there is one, otherwise fetches it
    fun loadOrderHistory() =
        orderHistory?.let { history ->
            mutableState.update { SuccessState(history.orders) }
        } ?: fetchOrderHistory()

    /**
     * doOnSubscribe runs on the subscribing thread before the IO work; doOnTerminate runs just
     * before success or error is delivered, so loading is hidden before the result shows.
     */
    private fun fetchOrderHistory() {
        disposables.add(getOrderHistory.execute()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .doOnSubscribe { showInitialLoading() }
            .doOnTerminate { hideInitialLoading() }
            .subscribe(
                ::handleLoadSuccess,
                ::handleLoadError
            ))
    }

    private fun showInitialLoading() {
        // Clearing the error first means a retry from the error screen hides that screen before
        // the loader appears.
        mutableState.update { ErrorState(isVisible = false) }
        mutableState.update { LoadingState(isVisible = true) }
    }

    private fun handleLoadSuccess(orderHistory: OrderHistory) {
        this.orderHistory = orderHistory
        mutableState.update { SuccessState(orderHistory.orders) }
        // Only a successful first load enables refresh; handleLoadError never does.
        mutableState.update { OrderPullToRefreshEnabled(true) }
    }

    private fun hideInitialLoading() {
        mutableState.update { LoadingState(isVisible = false) }
    }

    private fun handleLoadError(error: Throwable) {
        emitFailure(isVisible = true, error = error)
    }

    /**
     * Reaches the network only if nothing is cached yet; after any success it just re-emits the
     * cached orders.
     */
    fun retry() = loadOrderHistory()

    private fun showRefreshing() {
        mutableState.update { LoadingState(isRefreshing = true) }
        // The event is tracked at the start of every refresh attempt, whatever its outcome.
        compositeAnalyticsTracker.track(AnalyticsEvent.TransactionsViewedEvent)
    }

    private fun hideRefreshing() {
        mutableState.update { LoadingState(isRefreshing = false) }
    }

    private fun handleRefreshSuccess(orderHistory: OrderHistory) {
        this.orderHistory = orderHistory
        mutableState.update { SuccessState(orderHistory.orders) }
    }

    private fun handleRefreshError(error: Throwable) {
        emitFailure(isVisible = false, error = error)
    }

    /**
     * An AppException is first passed through globalErrorHandler.handle and becomes
     * GlobalErrorType. Any other Throwable is forwarded unchanged as LegacyGlobalErrorType for the
     * fragment's listener.
     */
    private fun emitFailure(isVisible: Boolean, error: Throwable) {
        val errorType = if (error is AppException) {
            ErrorType.GlobalErrorType(globalErrorHandler.handle(error))
        } else {
            ErrorType.LegacyGlobalErrorType(error)
        }

        mutableState.update { ErrorState(isVisible, errorType) }
    }

    fun refresh() {
        disposables.add(getOrderHistory
            .execute()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .doOnSubscribe { showRefreshing() }
            .doOnTerminate { hideRefreshing() }
            .subscribe(
                ::handleRefreshSuccess,
                ::handleRefreshError
            ))
    }

    fun trackScreenView() = compositeAnalyticsTracker.track(AnalyticsEvents.OrderHistoryScreenView)

    override fun onCleared() {
        // Disposes any load or refresh still running, so no callback updates state after the view
        // model is cleared.
        disposables.clear()
        super.onCleared()
    }
}
