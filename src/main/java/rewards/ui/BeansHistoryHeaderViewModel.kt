/*
 * Drives a rewards header by merging a reward-count flow with a beans-history stream and
 * publishing the results as LiveData. Each merged emission goes through MotivationalTextFactory,
 * which yields either button text or motivational text, and the visibility flags and history list
 * are updated in the same step. Any failure in that pipeline hides both the button and the
 * message. refreshOffers runs the voucher refresh and sends its failures either to the global
 * error handler or to a plain refresh-error event.
 */
package rewards.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.exception.AppException
import rewards.RewardItem
import app.events2.Event
import logging.Logger
import app.network.session.GlobalError
import app.network.session.GlobalErrorHandler
import app.state2.RewardCodeResult
import app.tasks.BooleanTask
import app.usecase.GetBeansUseCase
import rewards.RewardCountFlowUseCase
import app.usecase2.RefreshVouchersUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import uk.co.renmerex.yourrewardsmodule.domain.model.MotivationalHeader

class BeansHistoryHeaderViewModel(
    private val rewardCountFlowUseCase: RewardCountFlowUseCase,
    private val requestRefreshOffersUseCase: RefreshVouchersUseCase,
    private val motivationalHeader: MotivationalHeader,
    private val motivationalTextFactory: MotivationalTextFactory,
    private val maxBeans: Int,
    private val globalErrorHandler: GlobalErrorHandler,
    getBeansUseCase: GetBeansUseCase,
    enableCloseButtonUseCase: BooleanTask
): ViewModel() {

    private val _buttonVisible = MutableLiveData<Boolean>()
    val buttonVisible: LiveData<Boolean> = _buttonVisible

    private val _buttonText = MutableLiveData<String>()
    val buttonText: LiveData<String> = _buttonText

    private val _closeEvent = MutableLiveData<Event<RewardCodeResult>>()
    val closeEvent: LiveData<Event<RewardCodeResult>> = _closeEvent

    private val _infoEvent = MutableLiveData<Event<RewardCodeResult>>()
    val infoEvent: LiveData<Event<RewardCodeResult>> = _infoEvent

    private val _history = MutableLiveData<List<RewardItem>>()
    val historyItems: LiveData<List<RewardItem>> = _history

    private val _motivationalVisible = MutableLiveData<Boolean>()
    val motivationalVisible: LiveData<Boolean> = _motivationalVisible

    private val _motivationalText = MutableLiveData<String>()
    val motivationalText: LiveData<String> = _motivationalText

    private val _refreshError = MutableLiveData<Event<Throwable>>()
    val refreshError: LiveData<Event<Throwable>> = _refreshError

    private val _globalError = MutableLiveData<Event<GlobalError>>()
    val globalError: LiveData<Event<GlobalError>> = _globalError

    private val _closeButtonEnabled = MutableLiveData<Boolean>()
    val closeButtonEnabled: LiveData<Boolean> = _closeButtonEnabled

    init {
        // This catches failures from either stream and from text building. The collecting
        // coroutine then ends, and nothing in this class restarts it.
        val handler = CoroutineExceptionHandler { _, error ->
            Logger.error(error, "Unable to get reward count")

            _buttonVisible.value = false
            _motivationalVisible.value = false
        }

        viewModelScope.launch(handler) {
            // combine emits nothing until both sources have produced a value. After that it
            // re-emits the latest pair whenever either source changes, so a slow history load
            // delays the whole header.
            rewardCountFlowUseCase.execute()
                .combine(getBeansUseCase.execute().asFlow()) { rewardCount, beansHistory ->
                    rewardCount to beansHistory
                }
                .collect { (rewardCount, beansHistory)  ->
                    val text = motivationalTextFactory.buildDisplay(
                        rewardsCount = rewardCount,
                        beansCount = beansHistory.size,
                        motivationalHeader = motivationalHeader
                    )

                    // Text is only assigned when present. When it is null, the previous text stays
                    // in the LiveData and is hidden by the false flag on the next line.
                    text.buttonText?.let { _buttonText.value = it }
                    _buttonVisible.value = text.buttonText != null

                    text.motivationalText?.let { _motivationalText.value = it }
                    _motivationalVisible.value = text.motivationalText != null

                    _history.value = beansHistory
                }
        }

        // This runs in init outside the coroutine, so the value is set even if the streams fail.
        _closeButtonEnabled.value = enableCloseButtonUseCase.execute()
    }

    private fun reportRefreshError(error: Throwable) {
        Logger.warn(error, "Failed to refresh vouchers & promotions")
        // An AppException is mapped by globalErrorHandler into a globalError event. Any other
        // throwable is posted unchanged as refreshError.
        when (error) {
            is AppException -> _globalError.value = Event(globalErrorHandler.handle(error))
            else -> _refreshError.value = Event(error)
        }
    }

    fun requestInfo() {
        _infoEvent.value = Event(RewardCodeResult)
    }

    fun requestClose() {
        _closeEvent.value = Event(RewardCodeResult)
    }

    fun refreshOffers() {
        // Each call starts a new coroutine, so repeated calls can overlap. A failure is reported
        // here and does not cancel viewModelScope's other work.
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            reportRefreshError(e)
        }) {
            requestRefreshOffersUseCase.execute()
        }
    }
}
