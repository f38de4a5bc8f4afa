/*
 * Drives a loyalty card screen: it publishes screen state through a StateFlow of ViewState values
 * and one-shot reward button commands through LiveData wrapped in Event. Call initialise first; it
 * decides between loading offers and the disabled state, starts collecting stored active offers,
 * and then publishes the Google Pay flag, card number, QR code and a screen analytics event. Each
 * emission of stored offers is split into opted-in and non-opted-in lists, turned into view
 * states, and used to regenerate the QR code; the first emission also starts one network refresh.
 * The reward flow needs getNonOptedInFreeDrinkOrBirthdayOffers to fill nonOptedInOffers before
 * addBirthdayReward or addFreeDrinkReward can succeed.
 */
package offers

import app.analytics.AnalyticsEvent
import app.analytics.ScreenEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events2.Event
import com.garletra.india.R
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import activeoffers.ActiveOffer
import activeoffers.OfferEvent
import activeoffers.OfferKind
import app.feature.flag.FeatureFlagUseCase
import usecases.NonOptedInFreeDrinksAndBirthdayUseCase
import app.schedulers.SchedulerProvider
import app.settings3.StringSetting
import analytics.CompositeAnalyticsTracker
import uk.co.renmerex.uimodule.widget.ProgressButton
import app.usecase2.BooleanUseCase
import app.usecase2.RefreshVouchersUseCase
import app.vouchers.VoucherRemover

class QRCodeViewModel(
    private val schedulersProvider: SchedulerProvider,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val qrCodeGenerator: QrCodeGenerator,
    private val requestRefreshOffersUseCase: RefreshVouchersUseCase,
    private val getStoredActiveOffersUseCase: StoredActiveOffersSource,
    private val isOffersEnabledUseCase: BooleanUseCase,
    private val getNonOptedInDrinksAndBirthdayCakeUseCase: NonOptedInFreeDrinksAndBirthdayUseCase,
    private val isScanAtTillVoucherUiEnabled: FeatureFlagUseCase,
    private val optInVoucherUseCase: VoucherRemover,
    private val cardNumberStorage: StringSetting,
    private val showUserCardNumber: Boolean,
    private val getQRCodeContent: QrCodeContentSource,
    private val isGooglePaymentsEnabled: Boolean,
    private val showNoOffersView: Boolean,
    private val qrCodeSize: Int,
) : ViewModel() {

    /**
     * Rewritten on every stored-offers emission, and read later by the error and refresh paths to
     * pick the banner error style or the bottom error style.
     */
    private var hasOptedInOffers = false
    /**
     * Becomes true after the first emission starts a refresh, or when that refresh fails; until
     * then refreshOffers does nothing.
     */
    private var offersInitialised = false

    private val mutableViewState = MutableStateFlow<ViewState>(Default)
    val viewState: StateFlow<ViewState> = mutableViewState.asStateFlow()

    /**
     * Each value is wrapped in Event so that a command such as OpenWallet is meant to be handled
     * once.
     */
    private val buttonState = MutableLiveData<Event<RewardButtonState>>(Event(Default))
    val buttonStateLiveData: LiveData<Event<RewardButtonState>> = buttonState

    /**
     * Stays an empty OfferEvent until getNonOptedInFreeDrinkOrBirthdayOffers collects, so an early
     * add-reward call finds no offer and fails.
     */
    private var nonOptedInOffers = OfferEvent()

    private val disposables = CompositeDisposable()
    /**
     * The add-reward banner needs both this flag and the feature flag use case to be true.
     */
    private var scanAtTillVoucherEnabled: Boolean = false

    fun initialise() {
        if (isOffersEnabledUseCase.execute()) {
            mutableViewState.value = ViewState.Initialising
            // If collecting stored offers throws, the loading indicator is cleared and an error is
            // shown, with the style chosen from hasOptedInOffers at that moment.
            val errorHandler = CoroutineExceptionHandler { _, _ ->
                showLoadingState(hasOptedInOffers, false)
                showFetchingActiveOffersError()
            }
            viewModelScope.launch(errorHandler) {
                setupOffers()
            }
        } else {
            mutableViewState.value = ViewState.Disabled
        }
        // A StateFlow keeps only its latest value, so a collector that has not run since the write
        // above sees ShowGPay and may never see Initialising or Disabled.
        mutableViewState.value = ViewState.ShowGPay(isGooglePaymentsEnabled)
        // A null stored card number becomes an empty string, and showUserCardNumber alone decides
        // whether it is shown.
        mutableViewState.value = ViewState.ShowCardNumber(cardNumberStorage.value.orEmpty(), showUserCardNumber)
        generateQrCode(getQRCodeContent.execute())
        compositeAnalyticsTracker.track(ScreenEvent.LoyaltyCardDetails)
    }

    /**
     * collect suspends for as long as the source flow emits, so this body runs once per emission.
     */
    private suspend fun setupOffers() {
        getStoredActiveOffersUseCase
            .execute()
            .collect { offers ->
                val optedInOffers = offers.filter { it.isOptedIn }
                // This local list shadows the nonOptedInOffers field, which has a different type,
                // so the field is left unchanged here.
                val nonOptedInOffers = offers.filterNot { it.isOptedIn }
                hasOptedInOffers = optedInOffers.isNotEmpty()
                // This checks the non-opted-in offers, while updateOfferState checks the opted-in
                // ones. For example, with no opted-in offers and one non-opted-in VOUCHER,
                // NoVouchers is written and then ShowNoOptedInOffers(false).
                val vouchersAvailable = nonOptedInOffers.any { it.kind == OfferKind.VOUCHER }
                updateOfferState(optedInOffers)
                generateQrCode(getQRCodeContent.execute())
                if (hasOptedInOffers) {
                    viewModelScope.launch {
                        mutableViewState.value = ViewState.ShowOffers(optedInOffers)
                    }
                } else {
                    viewModelScope.launch {
                        if (vouchersAvailable) {
                            mutableViewState.value = ViewState.ShowNoOptedInOffers(false)
                        } else {
                            // When no vouchers are waiting to be opted into, the constructor flag
                            // showNoOffersView decides whether the empty view appears.
                            mutableViewState.value = ViewState.ShowNoOptedInOffers(showNoOffersView)
                        }
                    }
                }
                // Runs only on the first emission. It passes whether opted-in offers existed then,
                // so that later loading uses ShowRefreshing instead of ShowLoading.
                if (!offersInitialised) {
                    getActiveOffers(hasOptedInOffers)
                    offersInitialised = true
                }
            }
    }

    /**
     * Wraps the refresh use case in a loading indicator that is shown before the call and hidden
     * after it. On failure it hides the indicator, shows an error, resets the reward button to
     * Idle and sets offersInitialised so that refreshOffers can retry.
     */
    private fun getActiveOffers(hadOffersOnInitialLaunch: Boolean) {
        val errorHandler = CoroutineExceptionHandler { _, _ ->
            showLoadingState(hadOffersOnInitialLaunch, false)
            showFetchingActiveOffersError()
            resetRewardState()
            offersInitialised = true
        }
        viewModelScope.launch(errorHandler) {
            showLoadingState(hadOffersOnInitialLaunch, true)
            requestRefreshOffersUseCase.execute()
            showLoadingState(hadOffersOnInitialLaunch, false)
        }
    }

    /**
     * True gives the refreshing indicator used when offers are already on screen; false gives the
     * full loading view.
     */
    private fun showLoadingState(hadOffersOnInitialLaunch: Boolean, loading: Boolean) {
        viewModelScope.launch {
            if (hadOffersOnInitialLaunch) {
                mutableViewState.value = ViewState.ShowRefreshing(loading)
            } else {
                mutableViewState.value = ViewState.ShowLoading(loading)
            }
        }
    }

    /**
     * Reads the current hasOptedInOffers field rather than any value captured when the request
     * began.
     */
    private fun showFetchingActiveOffersError() {
        viewModelScope.launch {
            if (hasOptedInOffers) {
                mutableViewState.value = ViewState.ShowBannerError(true)
            } else {
                mutableViewState.value = ViewState.ShowBottomError(true)
            }
        }
    }

    // Builds the QR code off the main thread and publishes it once ready
    private fun generateQrCode(qrCodeContent: String) {
        // The subscription is held in disposables so onCleared can dispose it. A failure is logged
        // both by doOnError and by the error consumer, and the reward button is reset to Idle.
        disposables.add(
            Single.fromCallable { qrCodeGenerator.generatePixels(qrCodeContent, qrCodeSize) }
                .subscribeOn(schedulersProvider.io)
                .observeOn(schedulersProvider.mainThread)
                .doOnError { throwable -> Logger.d(throwable) }
                .subscribe(
                        { qrCode ->
                            mutableViewState.value = ViewState.ShowQrCode(qrCode)
                        },
                        { e ->
                            resetRewardState()
                            Logger.d(e)
                        },
                ),
        )
    }

    /**
     * Puts the button into loading, opts into the first cached birthday offer by its voucher id,
     * records success and plays the reward sequence. With an empty birthday list, first() throws
     * NoSuchElementException, and the handler records failure, re-enables the button and resets it
     * to Idle.
     */
    fun addBirthdayReward() {
        val errorHandler = CoroutineExceptionHandler { _, _ ->
            compositeAnalyticsTracker.track(AnalyticsEvent.AddRewardFailureScanAtTill(EVENT_LABEL_BIRTHDAY))
            // Idle is written right after STATE_ENABLED, so an observer receives both in that
            // order.
            buttonState.value = Event(RewardButtonState.SetAddRewardButtonState(ProgressButton.ButtonState.STATE_ENABLED))
            resetRewardState()
        }
        viewModelScope.launch(errorHandler) {
            buttonState.value = Event(RewardButtonState.SetAddRewardButtonState(ProgressButton.ButtonState.STATE_LOADING))
            nonOptedInOffers.birthdayCakeOffers.first().let {
                optInVoucherUseCase.removeVoucher(it.voucherId)
                compositeAnalyticsTracker.track(AnalyticsEvent.AddRewardSuccessScanAtTill(EVENT_LABEL_BIRTHDAY))
                showRewardOptions()
            }
        }
    }

    /**
     * Same flow as addBirthdayReward, but it uses the first free drink offer and the free drink
     * analytics label.
     */
    fun addFreeDrinkReward() {
        val errorHandler = CoroutineExceptionHandler { _, _ ->
            compositeAnalyticsTracker.track(AnalyticsEvent.AddRewardFailureScanAtTill(EVENT_LABEL_FREE_DRINK))
            buttonState.value = Event(RewardButtonState.SetAddRewardButtonState(ProgressButton.ButtonState.STATE_ENABLED))
            resetRewardState()
        }
        viewModelScope.launch(errorHandler) {
            buttonState.value = Event(RewardButtonState.SetAddRewardButtonState(ProgressButton.ButtonState.STATE_LOADING))
            nonOptedInOffers.freeDrinkOffers.first().let {
                optInVoucherUseCase.removeVoucher(it.voucherId)
                compositeAnalyticsTracker.track(AnalyticsEvent.AddRewardSuccessScanAtTill(EVENT_LABEL_FREE_DRINK))
                showRewardOptions()
            }
        }
    }

    /**
     * The sequence re-enables the button, shows and then hides the reward banner, and ends on
     * NoReward.
     */
    private fun showRewardOptions() {
        // Four values are written in a row; LiveData hands each one to the observer in turn.
        buttonState.value = Event(RewardButtonState.SetAddRewardButtonState(ProgressButton.ButtonState.STATE_ENABLED))
        buttonState.value = Event(RewardButtonState.RewardBannerVisible)
        buttonState.value = Event(RewardButtonState.RewardBannerHidden)
        buttonState.value = Event(RewardButtonState.NoReward)
    }

    private fun resetRewardState() {
        buttonState.value = Event(RewardButtonState.Idle)
    }

    /**
     * Does nothing unless both the remote feature flag and the local scan-at-till flag are set.
     * Each emission replaces the cached offers, and birthday offers take precedence. For example,
     * one birthday offer and two free drinks give a banner with only birthdayCakeText; if both
     * lists are empty, no button state is posted.
     */
    fun getNonOptedInFreeDrinkOrBirthdayOffers() {
        val errorHandler = CoroutineExceptionHandler { _, _ ->
            resetRewardState()
        }
        viewModelScope.launch(errorHandler) {
            if (isScanAtTillVoucherUiEnabled.execute()) {
                if (scanAtTillVoucherEnabled) {
                    getNonOptedInDrinksAndBirthdayCakeUseCase.execute().collect {
                        val offers = it
                        nonOptedInOffers = offers

                        if (offers.birthdayCakeOffers.isNotEmpty()) {
                            buttonState.value = Event(
                                RewardButtonState.ShowAddRewardBottomBanner(freeDrinkText = null, birthdayCakeText = R.string.add_birthday_offer_title),
                            )
                        } else if (offers.freeDrinkOffers.isNotEmpty()) {
                            buttonState.value = Event(
                                RewardButtonState.ShowAddRewardBottomBanner(freeDrinkText = R.string.add_free_drinks_title, birthdayCakeText = null),
                            )
                        }
                    }
                }
            }
        }
    }

    fun setButtonLoadingState() {
        // Lets the screen put the button into the loading state before calling a reward action.
        buttonState.value = Event(RewardButtonState.Loading)
    }
    /**
     * Does nothing before the first refresh has been started. Afterwards it refreshes again and
     * hides whichever error style matches hasOptedInOffers.
     */
    fun refreshOffers() {
        viewModelScope.launch {
            if (offersInitialised) {
                getActiveOffers(hasOptedInOffers)
                if (hasOptedInOffers) {
                    mutableViewState.value = ViewState.ShowBannerError(false)
                } else {
                    mutableViewState.value = ViewState.ShowBottomError(false)
                }
            }
        }
    }

    fun setScanAtTillVoucherEnabled(enabled: Boolean) {
        scanAtTillVoucherEnabled = enabled
    }

    /**
     * Receives only the opted-in offers, so VouchersAvailable means that at least one opted-in
     * offer is a VOUCHER.
     */
    private fun updateOfferState(offers: List<ActiveOffer>) {
        val vouchersAvailable = offers.any { it.kind == OfferKind.VOUCHER }
        mutableViewState.value =
            if (vouchersAvailable) {
                ViewState.VouchersAvailable
            } else {
                ViewState.NoVouchers
            }
    }

    sealed interface ViewState {
        data class ShowOffers(val optedInOffers: List<ActiveOffer>) : ViewState

        data class ShowLoading(val show: Boolean) : ViewState

        object Initialising : ViewState

        object VouchersAvailable : ViewState

        object NoVouchers : ViewState

        object Disabled : ViewState

        data class ShowRefreshing(val show: Boolean) : ViewState

        data class ShowBannerError(val show: Boolean) : ViewState

        data class ShowBottomError(val show: Boolean) : ViewState

        data class ShowNoOptedInOffers(val shouldShowNoOffers: Boolean) : ViewState

        data class ShowGPay(val show: Boolean) : ViewState

        data class ShowCardNumber(val cardNumber: String, val show: Boolean) : ViewState

        /**
         * Arrays in a data class compare by reference, so equals and hashCode compare contents
         * instead. A MutableStateFlow skips a value equal to its current one, so identical pixels
         * are not emitted again.
         */
        data class ShowQrCode(val qrCode: IntArray) : ViewState {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowQrCode) return false

                if (!qrCode.contentEquals(other.qrCode)) return false

                return true
            }

            override fun hashCode(): Int {
                return qrCode.contentHashCode()
            }
        }
    }

    sealed interface RewardButtonState {
        data class SetAddRewardButtonState(val buttonState: ProgressButton.ButtonState) : RewardButtonState

        object RewardBannerHidden : RewardButtonState

        object Idle : RewardButtonState
        object Loading : RewardButtonState
        object RewardBannerVisible : RewardButtonState
        object OpenWallet : RewardButtonState
        object NoReward : RewardButtonState

        data class ShowAddRewardBottomBanner(
            val freeDrinkText: Int? = null,
            val birthdayCakeText: Int? = null,
        ) : RewardButtonState
    }

    // Initial value shared by the view state and the button state flows
    object Default : ViewState, RewardButtonState

    companion object {
        /**
         * Labels attached to the add-reward success and failure analytics events.
         */
        private const val EVENT_LABEL_BIRTHDAY = "Free_Birthday_Cake"
        private const val EVENT_LABEL_FREE_DRINK = "Free_Drink"
    }

    /**
     * Records the AddWallet event and tells the screen to open the wallet.
     */
    fun showWallet() {
        val trackEvent = AnalyticsEvent.AddWallet
        compositeAnalyticsTracker.track(trackEvent)
        viewModelScope.launch {
            buttonState.value = Event(RewardButtonState.OpenWallet)
        }
    }

    /**
     * Sends the same AddWallet event that showWallet sends.
     */
    fun trackWalletClosed() {
        compositeAnalyticsTracker.track(
            AnalyticsEvent.AddWallet,
        )
    }

    /**
     * Disposes any pending QR generation; the coroutines started here are cancelled by
     * viewModelScope itself.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
