/*
 * Backs the home rewards screen: it turns offers into a displayed list with the user's selections
 * applied, and drives opt-in submission, reward sharing, manual reward-code entry and refresh.
 * Results reach the screen through LiveData. Offers reach offersLiveStore from a stored flow in
 * the UK setup or from a direct load in the CEX setup. A MediatorLiveData then merges that list
 * with selection inputs posted by the click handlers. Work runs in viewModelScope coroutines whose
 * exception handlers or catch blocks turn failures into error events and reset button or progress
 * state. In the UK setup, resume refreshes wait until the first stored list has arrived.
 */
package app.onboarding

import app.offers.GiftingType
import android.app.NotificationManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.vouchers.VoucherSubmitter
import app.rewards.RewardListItem
import cr.StringIds
import analytics.events.OffersActionEvent
import analytics.events.OffersStateEvent
import onboarding.OnboardingProvider
import onboarding.OnboardingType
import obnotia.ErrorMessageMapper
import obnotia.ItemListMapper
import obnotia.ThrowableToErrorMapper
import app.offers4.AcceptRewardVoucherUseCase
import app.offers4.YourOffersDataSource
import app.offers4.SharableVoucherSelector
import app.offers4.GetShareRewardsDynamicLinkUseCase
import app.offers4.ShareTextsMapper
import app.offers4.GetYourOffersItemsFlowUseCase
import app.offers4.VoucherVisibilityChecker
import app.offers4.VoucherListSorter
import app.offers4.VoucherRefreshUseCase
import app.offers4.LastTimeOffersViewedUpdater
import app.offers4.ShareRewardsAndFetchReferralAndShareCodesUseCase
import app.offers4.ShareRewardsShareTexts
import app.offers4.RewardSelectionFilter
import js.RewardDialogType
import logging.Logger
import app.settings3.EnabledFlag
import app.settings3.ObservableKeySet
import app.settings3.ScopedToggle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import nj.CommonStateEvent
import analytics.CompositeAnalyticsTracker
import app.usecase2.RefreshVouchersUseCase
import dagger.Lazy
import app.state2.RewardCodeResult
import uk.co.renmerex.coremodule.onboarding.Onboarding
import uk.co.renmerex.uimodule.widget.ProgressButton
import app.di.context.ResourceStrings
import app.events2.Event

/**
 * The share-related dependencies are wrapped in dagger Lazy, so each is created on its first get()
 * inside a share path and reused after that. canShowShareGiftOnboarding gates the share-and-gift
 * onboarding in setupOffers.
 */
class HomeRewardsViewModel(
    private val getYourOffersItemsFlowUseCase: GetYourOffersItemsFlowUseCase,
    private val requestRefreshOffersUseCase: RefreshVouchersUseCase,
    private val optInOrOutVouchersUseCase: VoucherSubmitter,
    private val voucherItemSelectionUseCase: RewardSelectionFilter,
    private val promotionalVoucherTopListUseCase: VoucherListSorter,
    private val setLastTimeOnOffersScreenUseCase: LastTimeOffersViewedUpdater,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val yourOffersEventErrorCodeMapper: ErrorMessageMapper,
    private val setupType: SetupType,
    private val shareRewardsAndFetchReferralAndShareCodesUseCase: Lazy<ShareRewardsAndFetchReferralAndShareCodesUseCase>,
    private val getSelectedShareableVouchersDataUseCase: Lazy<SharableVoucherSelector>,
    private val getShareRewardsDynamicLinkUseCase: Lazy<GetShareRewardsDynamicLinkUseCase>,
    private val shareGiftOnboardingStorage: ScopedToggle,
    private val getDefaultOnboardingUseCase: OnboardingProvider,
    private val getShareRewardsTextUseCase: Lazy<ShareTextsMapper>,
    private val rewardsPopupStorage: EnabledFlag,
    private val acceptRewardVoucherUseCase: AcceptRewardVoucherUseCase,
    private val refreshVouchersUseCase: VoucherRefreshUseCase,
    private val rewardAcceptedNotificationIdsStorage: ObservableKeySet,
    private val notificationManager: NotificationManager,
    private val shareRewardsErrorPopupMapper: ThrowableToErrorMapper,
    private val canShowShareGiftOnboarding: Boolean,
    private val isValidShareableVoucherUseCase: VoucherVisibilityChecker,
    private val getCexRewardUseCase: YourOffersDataSource,
    private val yourOffersItemToVoucherItemMapper: ItemListMapper,
    private val stringProvider: Lazy<ResourceStrings>
) : ViewModel() {

    /**
     * Type of the setup
     */
    enum class SetupType {
        /**
         * UK_SETUP reads offers from getYourOffersItemsFlowUseCase and refreshes them through
         * requestRefreshOffersUseCase. CEX_SETUP loads them with getCexRewardUseCase on resume or
         * refresh. The value also picks the header, the about-screen target and whether
         * isShareableLiveData exists.
         */
        UK_SETUP, CEX_SETUP
    }

    /**
     * Navigation events
     */
    enum class NavigationEvent {
        /**
         * Sent from onAboutOffersClick when the setup is UK_SETUP.
         */
        TO_ABOUT_OFFERS_ACTIVITY,
        /**
         * Sent from onAboutOffersClick when the setup is CEX_SETUP.
         */
        TO_ABOUT_OFFERS_ACTIVITY_CEX,
        /**
         * Sent once the CTA flow in onCtaButtonClick has finished or had nothing to submit.
         */
        TO_QR_CODE_ACTIVITY,
        FINISH,
    }

    // Set once the first stored offers have triggered a refresh
    private var offersLoaded = false

    /**
     * Selected vouchers
     */
    private val selectedVoucherListLiveData = MutableLiveData<List<RewardListItem.VoucherItem>>()
    // Last single UK toggle as a (voucher, selected) pair. onCtaButtonClick reads it for the
    // gifting-only check.
    private val selectedVoucherItemsLiveData = MutableLiveData<Pair<RewardListItem.VoucherItem, Boolean>>()
    // Last CEX toggle. Any non-null value makes onCtaButtonClick take the CEX submit path.
    private val selectedCexVouchersLiveData = MutableLiveData<Pair<RewardListItem.CexVoucherItem, Boolean>>()
    // Every CEX toggle in order, so a reloaded list can have them applied again
    private val cexVoucherToggles = mutableListOf<Pair<RewardListItem.CexVoucherItem, Boolean>>()

    // Raw offers before selections are applied. getOffersItems posts the sorted stored list here,
    // and getCexOffers posts the loaded list unsorted.
    private val offersLiveStore = MutableLiveData<List<RewardListItem>>()

    // Offers with the current selections applied
    private val offersItemsLiveData = MediatorLiveData<List<RewardListItem>>().apply {
        // A fresh stored list re-applies both current UK selections and every CEX toggle, so a
        // refresh from the server doesn't drop what the user has picked.
        addSource(offersLiveStore) { list ->
            value = cexVoucherToggles.fold(
                voucherItemSelectionUseCase.applySelection(
                    selectedVoucherItemsLiveData.value,
                    selectedVoucherListLiveData.value,
                    list
                )
            ) { acc, toggle -> voucherItemSelectionUseCase.applySelection(null, null, acc, toggle) }
        }
        // Applies the new single UK toggle together with the current list selection to the list
        // already shown. Before any offers arrive, the current value passed in is null.
        addSource(selectedVoucherItemsLiveData) { selection ->
            value = voucherItemSelectionUseCase.applySelection(selection, selectedVoucherListLiveData.value, value)
        }
        // Same merge as above, driven by a new bulk selection from onVoucherItemsSelected.
        addSource(selectedVoucherListLiveData) { list ->
            value = voucherItemSelectionUseCase.applySelection(selectedVoucherItemsLiveData.value, list, value)
        }
        // The toggle is recorded before it is applied, so the history grows by one entry per call.
        // A later list from offersLiveStore replays all entries in the order they were made.
        addSource(selectedCexVouchersLiveData) { selection ->
            cexVoucherToggles.add(selection)
            value = voucherItemSelectionUseCase.applySelection(null, null, value, selection)
        }
    }
    // The list the screen renders, with selections already merged in.
    val vouchersLiveData: LiveData<List<RewardListItem>> get() = offersItemsLiveData

    private val emptyOffersState = MutableLiveData<Boolean>()
    // True when the latest stored or CEX list had no items.
    val emptyOffersLiveData: LiveData<Boolean> get() = emptyOffersState

    private val errorEvent = MutableLiveData<Event<Boolean>>()
    // Event carrying true after a failed load or refresh on the branch with active vouchers.
    // onRefresh posts false to clear it before retrying.
    val errorLiveData: LiveData<Event<Boolean>> get() = errorEvent

    private val cexErrorEvent = MutableLiveData<Event<Boolean>>()
    // Same as errorLiveData, for the branch without active vouchers, which getCexOffers always
    // uses.
    val cexErrorLiveData: LiveData<Event<Boolean>> get() = cexErrorEvent

    private val onboardingEvent = MutableLiveData<Event<Int>>()
    val onboardingErrorLiveData: LiveData<Event<Int>> get() = onboardingEvent

    /**
     * Error popup
     */
    private val errorPopupEvent = MutableLiveData<Event<Throwable>>()
    // Carries either the raw failure from postError or the throwable produced by
    // shareRewardsErrorPopupMapper.
    val errorPopupLiveData: LiveData<Event<Throwable>> get() = errorPopupEvent

    private val errorMessageEvent = MutableLiveData<Event<Int>>()
    // String resource id of a message to show, currently the opt-in failure text.
    val errorMessageLiveData: LiveData<Event<Int>> get() = errorMessageEvent

    private val popupEvent = MutableLiveData<Event<Pair<Int, String>>>()
    // Pair of title string id and an already formatted message, used by the gifting-only and share
    // popups.
    val popupLiveData: LiveData<Event<Pair<Int, String>>> get() = popupEvent

    private val loadingState = MutableLiveData<Boolean>()
    // Progress flag written by setButtonState when rewards is false.
    val loadingLiveData: LiveData<Boolean> get() = loadingState

    /**
     * State for commands
     */
    private val ctaButtonState = MutableLiveData<ProgressButton.ButtonState>()
    // Loading and enabled state of the opt-in CTA button, driven only by onCtaButtonClick.
    val cexOffersButtonLiveData: LiveData<ProgressButton.ButtonState>
        get() = ctaButtonState

    private val progressStateEvent = MutableLiveData<Int>()
    // Receives the header string id posted once from init.
    val rewardRefreshEvent: LiveData<Int> get() = progressStateEvent

    private val buttonState = MutableLiveData<ProgressButton.ButtonState>()
    // Button state of the manual reward-code dialog, set while handleRewardClickSubmit runs.
    val buttonLiveData: LiveData<ProgressButton.ButtonState> get() = buttonState

    private val rewardShareDialogEvent = MutableLiveData<Event<RewardCodeResult>>()
    val shareDialogLiveData: LiveData<Event<RewardCodeResult>>
        get() = rewardShareDialogEvent

    private val enabledState = MutableLiveData<Boolean>()
    // Progress flag written by setButtonState when rewards is true. Sharing and refreshes use it.
    val enabledLiveData: LiveData<Boolean> get() = enabledState

    private val navigationEvent = MutableLiveData<Event<NavigationEvent>>()
    val navigationLiveData: LiveData<Event<NavigationEvent>> get() = navigationEvent

    // Whether any selected voucher can be shared
    private val isEnabledState = MutableLiveData(false)
    // Set from the second collector in setupOffers whenever the displayed list changes.
    val isEnabledLiveData: LiveData<Boolean> get() = isEnabledState

    private val onboardingProviderEvent = MutableLiveData<Event<Onboarding>>()
    val onboardingLiveData: LiveData<Event<Onboarding>>
        get() = onboardingProviderEvent

    private val rewardClaimState = MutableLiveData<ShareRewardsShareTexts>()
    // Share texts produced by a successful shareRewards run, which the screen uses to start
    // sharing.
    val rewardState: LiveData<ShareRewardsShareTexts> get() = rewardClaimState

    private val sharingState = MutableLiveData<RewardDialogType>()
    // Which reward dialog the screen should show: accepted, manual-entry received or the
    // first-time share dialog.
    val sharedRewardState: LiveData<RewardDialogType> get() = sharingState

    // Only available for the UK setup
    val isShareableLiveData: LiveData<Boolean>? =
        offersItemsLiveData.takeIf { setupType == SetupType.UK_SETUP }
            ?.map { getShareableVoucherSelectionState().hasValidSharableVoucherSelection }

    init {
        setupOffers()
        // The header id is posted through the public getter cast back to its MutableLiveData. CEX
        // starts no load here; its offers arrive through onScreenResumed or onRefresh.
        if (setupType == SetupType.CEX_SETUP) {
            (rewardRefreshEvent as MutableLiveData<Int>).postValue(StringIds.cexHeader)
        } else {
            (rewardRefreshEvent as MutableLiveData<Int>).postValue(StringIds.ukHeader)
            // Only the UK path starts observing stored offers at creation. That observation also
            // starts the first server refresh.
            getOffersItems()
        }
    }

    // Maps every displayed item through the mapper and flattens the resulting lists into one. It
    // returns null, not an empty list, while no list has been shown yet.
    private fun getSelectedVoucherItems(): List<RewardListItem.VoucherItem>? =
        offersItemsLiveData.value?.map { yourOffersItemToVoucherItemMapper.map(it) }?.flatten()

    // Feeds the mapped voucher items to the lazily created selector. The result carries the
    // validity flag, the chosen vouchers and any error or popup message.
    private fun getShareableVoucherSelectionState(): SharableVoucherSelector.SelectedSharableVouchersData =
        getSelectedShareableVouchersDataUseCase.get().selectSharableVouchers(getSelectedVoucherItems())

    // True only when the displayed list exists and has at least one item. This choice routes error
    // and progress flags to the voucher or empty-list variants.
    private fun hasActiveVouchers(): Boolean = !vouchersLiveData.value.isNullOrEmpty()

    private fun navigateToQrCode() {
        navigationEvent.postValue(Event(NavigationEvent.TO_QR_CODE_ACTIVITY))
    }

    // Posts the failure unchanged, unlike the share paths, which map it first.
    private fun postError(e: Throwable) {
        errorPopupEvent.postValue(Event(e))
    }

    private fun setLastTimeOnOffersScreen() {
        setLastTimeOnOffersScreenUseCase.markOffersViewed()
    }

    /**
     * Setup offers
     */
    private fun setupOffers() {
        // Screen-view analytics fire once per ViewModel, at creation.
        compositeAnalyticsTracker.trackState(OffersStateEvent.OffersScreenViewed)
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            Logger.logThrowable(throwable)
        }) {
            // Show the accepted reward dialog and clear the related notifications
            rewardAcceptedNotificationIdsStorage.observeKeys()
                .filter { it.isNotEmpty() }
                .collectLatest { notificationIds ->
                    sharingState.postValue(RewardDialogType.REWARD_ACCEPTED_DIALOG)
                    // collectLatest cancels this block if a newer non-empty set arrives before it
                    // finishes. The empty set expected after clear() is dropped by the filter
                    // above.
                    compositeAnalyticsTracker.trackState(OffersStateEvent.RewardAcceptedDialogShown)
                    for (notificationId in notificationIds) {
                        // Each stored id is converted to the Int that NotificationManager.cancel
                        // expects.
                        notificationManager.cancel(notificationId.toInt())
                    }
                    rewardAcceptedNotificationIdsStorage.clear()
                    // Refreshes without showing a progress indicator, since the dialog is already
                    // on screen.
                    refreshVouchers(false)
                }
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            Logger.logThrowable(throwable)
        }) {
            // Re-derives the visible shareable vouchers on every displayed-list change.
            // isEnabledState is true when at least one mapped voucher passes isVoucherVisible.
            // Assigning value directly works because viewModelScope collects on the main thread.
            offersItemsLiveData.map {
                (getSelectedVoucherItems() ?: emptyList()).filter { isValidShareableVoucherUseCase.isVoucherVisible(it) }
            }.asFlow().collectLatest { shareableVouchers ->
                isEnabledState.value = shareableVouchers.isNotEmpty()
            }
        }
        // Show onboarding (only once)
        if (!shareGiftOnboardingStorage.isEnabledState() && canShowShareGiftOnboarding) {
            // Posted only when the stored toggle is not yet enabled and the constructor flag
            // allows it. This class never sets the toggle itself.
            onboardingProviderEvent.postValue(Event(getDefaultOnboardingUseCase.getOnboarding(OnboardingType.SHARE_AND_GIFT)))
        }
    }

    /**
     * Share the selected vouchers
     */
    private fun shareRewards() {
        // Any failure after the button went into progress resets it to false and shows the mapped
        // error popup. Cancellation of viewModelScope does not reach this handler.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            setButtonState(rewards = true, state = false)
            errorPopupEvent.postValue(Event(shareRewardsErrorPopupMapper.map(throwable)))
            Logger.logError(throwable, "${this@HomeRewardsViewModel.javaClass.name}: Error when sharing vouchers")
        }) {
            // Marks sharing in progress before the selection is checked, so every exit below must
            // post false again.
            setButtonState(rewards = true, state = true)
            val result = getShareableVoucherSelectionState()
            // Invalid selections stop here without any network call. The popup is shown only when
            // the selector supplied an error.
            if (!result.hasValidSharableVoucherSelection) {
                result.errorToShow?.let { errorPopupEvent.postValue(Event(shareRewardsErrorPopupMapper.map(it))) }
                setButtonState(rewards = true, state = false)
                return@launch
            }

            // Fetch shareable data for the selected vouchers
            val (referralData, shareReferralCode) = shareRewardsAndFetchReferralAndShareCodesUseCase.get()
                .execute(result.selectedSharableVouchers)

            // Create shareable link and message text
            val shareableLink = getShareRewardsDynamicLinkUseCase.get()
                .execute(shareReferralCode, referralData.promoterCode)

            // The link and referral code are passed together as a Pair along with the referral
            // data.
            val shareRewardText: ShareRewardsShareTexts = getShareRewardsTextUseCase.get().createShareTexts(
                referralData,
                shareableLink to shareReferralCode
            )

            rewardClaimState.postValue(shareRewardText)
            setButtonState(rewards = true, state = false)
        }
    }

    /**
     * Post the error state for the list with vouchers or for the empty list
     */
    private fun setLoadingState(rewards: Boolean, state: Boolean) {
        // Despite its name, this posts error events: errorEvent when rewards is true, otherwise
        // cexErrorEvent.
        if (rewards) {
            errorEvent.postValue(Event(state))
        } else {
            cexErrorEvent.postValue(Event(state))
        }
    }

    /**
     * Post the loading state for the list with vouchers or for the empty list
     */
    private fun setButtonState(rewards: Boolean, state: Boolean) {
        // Despite its name, this posts progress flags: enabledState when rewards is true,
        // otherwise loadingState.
        if (rewards) {
            enabledState.postValue(state)
        } else {
            loadingState.postValue(state)
        }
    }

    /**
     * Get offers items
     */
    private fun getOffersItems() {
        // distinctUntilChanged drops repeated identical lists, so sorting, posting and the viewed
        // timestamp run only on real changes. Stored offers are always sorted before display.
        getYourOffersItemsFlowUseCase.execute()
            .distinctUntilChanged()
            .onEach { yourOffersItems ->
                emptyOffersState.postValue(yourOffersItems.isEmpty())
                val topListItems = promotionalVoucherTopListUseCase.sortVouchers(yourOffersItems)
                offersLiveStore.postValue(topListItems)
                // Every distinct stored list updates the last-viewed time, not just the first one.
                setLastTimeOnOffersScreen()
                if (!offersLoaded) {
                    // The first stored list triggers one server refresh. Its progress and error
                    // flags go to the voucher variants if that list had items, otherwise to the
                    // empty variants.
                    getOffers(topListItems.isNotEmpty())
                    offersLoaded = true
                }
            }
            .catch { Logger.logError(it, "Stored offers error") }
            .launchIn(viewModelScope)
    }

    private fun getCexOffers() {
        // Always uses the rewards=false flags, that is loadingState and cexErrorEvent, whatever
        // the list holds.
        viewModelScope.launch {
            try {
                setButtonState(rewards = false, state = true)
                // On success the list replaces the stored offers. The mediator then replays every
                // recorded CEX toggle over it.
                val cexRewards = getCexRewardUseCase.loadYourOffers()
                offersLiveStore.postValue(cexRewards)
                emptyOffersState.postValue(cexRewards.isEmpty())
            } catch (e: Exception) {
                setLoadingState(rewards = false, state = true)
                Logger.logMessage("Failed to get list of active offers")
                postError(e)
            }
            // Runs after both success and failure, so the progress flag is always cleared.
            setButtonState(rewards = false, state = false)
        }
    }

    private fun getOffers(rewards: Boolean) {
        viewModelScope.launch {
            try {
                // The refresh only asks the server. The new list is expected to arrive through
                // offersLiveStore, not as a result of this call.
                setButtonState(rewards, true)
                requestRefreshOffersUseCase.execute()
            } catch (e: Exception) {
                setLoadingState(rewards, true)
                Logger.logMessage("Failed to get list of active offers")
                postError(e)
            }
            // Reached after both outcomes, mirroring getCexOffers.
            setButtonState(rewards, false)
        }
    }

    /**
     * Info screen item onClick handler
     *
     * Navigate to InfoScreen
     */
    fun onAboutOffersClick() {
        // The when covers both SetupType values, so every setup gets a destination.
        navigationEvent.postValue(
            when (setupType) {
                SetupType.UK_SETUP -> Event(NavigationEvent.TO_ABOUT_OFFERS_ACTIVITY)
                SetupType.CEX_SETUP -> Event(NavigationEvent.TO_ABOUT_OFFERS_ACTIVITY_CEX)
            }
        )
    }

    /**
     * Submit click from the manual entry dialog
     */
    fun handleRewardClickSubmit(rewardCode: String) {
        // Empty input is ignored without any feedback. The check runs before trimming.
        if (rewardCode.isNotEmpty()) {
            // On failure the handler maps the error, logs it and re-enables the button. No dialog
            // or analytics event is sent in that case.
            viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
                errorPopupEvent.postValue(Event(shareRewardsErrorPopupMapper.map(throwable)))
                Logger.logError(throwable, "${this@HomeRewardsViewModel.javaClass.name}: Error applying reward")
                buttonState.postValue(ProgressButton.ButtonState.STATE_ENABLED)
            }) {
                buttonState.postValue(ProgressButton.ButtonState.STATE_LOADING)
                // Normalized reward ID
                val normalizedRewardId = rewardCode.trim()
                // Claim reward
                acceptRewardVoucherUseCase.execute(
                    AcceptRewardVoucherUseCase.AcceptVouchersArgs(false, normalizedRewardId)
                )

                // Set reward sharing state
                sharingState.postValue(RewardDialogType.REWARD_RECEIVED_MANUAL_ENTRY_DIALOG)

                // Track analytics
                compositeAnalyticsTracker.trackState(CommonStateEvent.RewardReceived)

                // Reset button state
                buttonState.postValue(ProgressButton.ButtonState.STATE_ENABLED)

                // RewardCodeResult is posted as the event payload itself, which opens the share
                // dialog after the manual-entry dialog state.
                rewardShareDialogEvent.postValue(Event(RewardCodeResult))
            }
        }
    }

    /**
     * Handle CEX offers selection
     */
    fun onCexVoucherSelected(
        cexVoucherItem: RewardListItem.CexVoucherItem,
        isSelected: Boolean
    ) {
        // postValue hands the change to the main thread, so the mediator and
        // selectedCexVouchersLiveData.value see it only after that thread runs.
        selectedCexVouchersLiveData.postValue(Pair(cexVoucherItem, isSelected))
    }

    /**
     * Cta button click
     */
    fun onCtaButtonClick() {
        // Any failure below tracks OptInFailed with the mapped error code and re-enables the
        // button. It shows optInError and does not navigate.
        ctaButtonState.postValue(ProgressButton.ButtonState.STATE_LOADING)
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            compositeAnalyticsTracker.trackAction(
                OffersActionEvent.OptInFailed(yourOffersEventErrorCodeMapper.map(throwable))
            )
            ctaButtonState.postValue(ProgressButton.ButtonState.STATE_ENABLED)
            errorMessageEvent.postValue(Event(StringIds.optInError))
        }) {
            // Cex logic
            if (selectedCexVouchersLiveData.value != null) {
                // Submit all CEX vouchers with their selection
                optInOrOutVouchersUseCase.submitVouchers(offersItemsLiveData.value ?: emptyList())

                // The CEX branch submits the whole displayed list, since CEX selections live on
                // the items themselves.
                ctaButtonState.postValue(ProgressButton.ButtonState.STATE_ENABLED)
                navigateToQrCode()
                return@launch
            }

            // With no UK selection of either kind, nothing is submitted and the screen goes to the
            // QR code.
            if (selectedVoucherListLiveData.value == null && selectedVoucherItemsLiveData.value == null) {
                // No vouchers selected
                ctaButtonState.postValue(ProgressButton.ButtonState.STATE_ENABLED)
                navigateToQrCode()
                return@launch
            }

            val selection = selectedVoucherItemsLiveData.value
            if (selection != null) {
                val voucherItem = selection.first
                // Only a selecting toggle of a gifting-only voucher blocks here. Deselecting one,
                // or selecting any other status, falls through to submission.
                if (selection.second && voucherItem.status == GiftingType.GIFTING_ONLY) {
                    // A gifting-only voucher can't be opted in
                    popupEvent.postValue(
                        Event(
                            Pair(
                                StringIds.giftingOnlyPopupTitle,
                                stringProvider.get().getString(StringIds.giftingOnlyPopupMessage, voucherItem.name)
                            )
                        )
                    )

                    // The toggled voucher is combined with the bulk selection so analytics can
                    // report both groups. For example, toggled A (gifting-only) plus bulk [B]
                    // gives the gifting-only list "A" and the other list "B".
                    val selectedBrands = mutableListOf(voucherItem)
                    selectedBrands.addAll(selectedVoucherListLiveData.value ?: emptyList())

                    val (giftingOnlyVouchers, otherVouchers) = selectedBrands.partition {
                        it.status == GiftingType.GIFTING_ONLY
                    }

                    // Analytics event
                    compositeAnalyticsTracker.trackState(
                        OffersStateEvent.GiftingOnlyPopupShown(
                            otherVouchers.joinToString { it.name },
                            giftingOnlyVouchers.joinToString { it.name }
                        )
                    )

                    // Reset button state
                    ctaButtonState.postValue(ProgressButton.ButtonState.STATE_ENABLED)
                    // Ends without submitting or navigating, which leaves the user on the list to
                    // change the selection.
                    return@launch
                }
            }

            // Uk vouchers logic
            val selectedUkVouchers = getSelectedVoucherItems()
            // Null here means no list has been displayed yet.
            if (selectedUkVouchers == null) {
                ctaButtonState.postValue(ProgressButton.ButtonState.STATE_ENABLED)
                navigateToQrCode()
                return@launch
            }

            // Submit UK selected vouchers
            optInOrOutVouchersUseCase.submitVouchers(selectedUkVouchers)

            // Track analytics for the opted-in vouchers
            if (selectedUkVouchers.isNotEmpty() &&
                !selectedVoucherListLiveData.value.isNullOrEmpty()
            ) {
                // Names are reported only when the bulk selection is non-empty, and only for items
                // marked isOptedIn.
                val optedInVoucherNames = selectedUkVouchers.filter { it.isOptedIn }.joinToString { it.name }
                compositeAnalyticsTracker.trackAction(OffersActionEvent.VouchersOptedIn(optedInVoucherNames))
            }

            // Reset button state
            ctaButtonState.postValue(ProgressButton.ButtonState.STATE_ENABLED)
            navigateToQrCode()
        }
    }

    /**
     * Show the share popup for the selected vouchers or the error explaining why they can't be shared
     */
    fun onShareRewardsClick() {
        // Track analytics
        compositeAnalyticsTracker.trackAction(OffersActionEvent.ShareRewardsClicked)

        // The selector is consulted directly here, without entering the sharing progress state.
        val result = getShareableVoucherSelectionState()
        val popupMessage = result.nonShareableVoucherErrorMessage
        val error = result.errorToShow
        // The non-shareable popup message wins over errorToShow. When both are null, nothing is
        // shown.
        if (popupMessage != null) {
            popupEvent.postValue(Event(Pair(StringIds.sharePopupTitle, popupMessage)))
        } else if (error != null) {
            errorPopupEvent.postValue(Event(shareRewardsErrorPopupMapper.map(error)))
        }
    }

    // Replaces the whole bulk UK selection. The mediator merges it on the main thread.
    fun onVoucherItemsSelected(voucherItems: List<RewardListItem.VoucherItem>) {
        selectedVoucherListLiveData.postValue(voucherItems)
    }

    fun onRefresh() {
        // Clears the error event on the branch that matches the current list before retrying.
        setLoadingState(hasActiveVouchers(), false)
        // CEX lists only what getCexOffers loads, so it loads again as on resume.
        if (setupType == SetupType.CEX_SETUP) getCexOffers() else getOffers(hasActiveVouchers())
    }

    /**
     * Share the rewards, showing the share dialog the first time instead
     */
    fun rewardSharingFeatureStatus() {
        compositeAnalyticsTracker.trackAction(OffersActionEvent.RewardSharingClicked)
        // The first call only shows the share explanation dialog and stores that it was seen.
        // Every later call shares at once.
        if (rewardsPopupStorage.isEnabled()) {
            shareRewards()
        } else {
            sharingState.postValue(RewardDialogType.REWARD_SHARE_DIALOG)
            rewardsPopupStorage.setEnabled(true)
            compositeAnalyticsTracker.trackState(OffersStateEvent.RewardShareDialogShown)
        }
    }

    /**
     * Handle UK vouchers selection
     */
    fun onVoucherItemSelected(
        voucherItem: RewardListItem.VoucherItem,
        isSelected: Boolean
    ) {
        selectedVoucherItemsLiveData.postValue(Pair(voucherItem, isSelected))
    }

    // In the UK setup, resume refreshes wait for offersLoaded, so the first stored list and its
    // own refresh are not doubled. CEX reloads on every resume.
    fun onScreenResumed() {
        if (setupType == SetupType.CEX_SETUP) {
            getCexOffers()
        } else if (offersLoaded) {
            getOffers(hasActiveVouchers())
        }
    }

    /**
     * Refresh vouchers from server
     */
    fun refreshVouchers(showLoading: Boolean) {
        // hasActiveVouchers is read again at each step. If the list fills or empties during the
        // call, the start and end flags can land on different LiveData.
        viewModelScope.launch {
            if (showLoading) {
                setButtonState(hasActiveVouchers(), true)
            }
            try {
                refreshVouchersUseCase.refreshVouchers()
            } catch (e: Throwable) {
                setLoadingState(hasActiveVouchers(), true)
                Logger.logMessage("Failed to get list of active offers")
                postError(e)
            }
            // Clears progress after both outcomes, even when showLoading was false and no progress
            // was posted.
            setButtonState(hasActiveVouchers(), false)
        }
    }

    // Only reports the analytics action and changes no state.
    fun trackOffersViewAction() {
        compositeAnalyticsTracker.trackAction(OffersActionEvent.OffersViewAction)
    }
}
