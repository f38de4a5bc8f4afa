/*
 * Assembles a HomeRewardsViewModel for the Android ViewModel provider from many injected use
 * cases, storages, mappers, the notification manager and string resources. Two values differ per
 * screen: the setup type and whether the share-gift onboarding may be shown. They reach the class
 * through the Factory interface, whose create method returns a factory bound to them. The
 * ViewModel provider then calls create on that factory, which forwards every held value to the
 * view model's constructor parameter of the same name. The factory keeps no other state and does
 * no work of its own.
 */
package app.offers3

import android.app.NotificationManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics.CompositeAnalyticsTracker
import obnotia.ErrorMessageMapper
import obnotia.ItemListMapper
import obnotia.ThrowableToErrorMapper
import dagger.Lazy
import app.di.context.ResourceStrings
import app.offers4.AcceptRewardVoucherUseCase
import app.offers4.GetShareRewardsDynamicLinkUseCase
import app.offers4.LastTimeOffersViewedUpdater
import app.offers4.RewardSelectionFilter
import app.offers4.SharableVoucherSelector
import app.offers4.ShareRewardsAndFetchReferralAndShareCodesUseCase
import app.offers4.ShareTextsMapper
import app.offers4.VoucherListSorter
import app.offers4.VoucherRefreshUseCase
import app.offers4.VoucherVisibilityChecker
import app.offers4.YourOffersDataSource
import app.offers4.GetYourOffersItemsFlowUseCase
import app.onboarding.HomeRewardsViewModel
import app.usecase2.RefreshVouchersUseCase
import app.settings3.EnabledFlag
import app.settings3.ObservableKeySet
import app.settings3.ScopedToggle
import app.vouchers.VoucherSubmitter
import onboarding.OnboardingProvider

/**
 * Every constructor parameter is stored unchanged until create runs, and nothing is checked or
 * transformed here. Any rule about when a dependency is used, or in what order, therefore lives in
 * HomeRewardsViewModel. The Lazy-typed parameters are Dagger handles, which build their instance
 * only when get is first called on them. Holding them keeps the construction of this factory from
 * building those share-related dependencies.
 */
class YourOffersViewModelFactory(
    private val getYourOffersItemsFlowUseCase: GetYourOffersItemsFlowUseCase,
    private val requestRefreshOffersUseCase: RefreshVouchersUseCase,
    private val optInOrOutVouchersUseCase: VoucherSubmitter,
    private val voucherItemSelectionUseCase: RewardSelectionFilter,
    private val promotionalVoucherTopListUseCase: VoucherListSorter,
    private val setLastTimeOnOffersScreenUseCase: LastTimeOffersViewedUpdater,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val yourOffersEventErrorCodeMapper: ErrorMessageMapper,
    private val setupType: HomeRewardsViewModel.SetupType,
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
    private val stringProvider: ResourceStrings
) : ViewModelProvider.NewInstanceFactory() {

    // Each call builds a fresh HomeRewardsViewModel whatever modelClass is passed. Because the
    // cast to T is unchecked, T must be HomeRewardsViewModel or a supertype of it, or the caller
    // gets the wrong type back. Every instance made by one factory gets the same setupType and
    // canShowShareGiftOnboarding values.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments are named, so the order of the constructor parameters does not matter here.
        // The three Lazy arguments pass through unresolved. stringProvider is wrapped in a
        // lambda that returns the same instance on each call.
        return HomeRewardsViewModel(
            getYourOffersItemsFlowUseCase = getYourOffersItemsFlowUseCase,
            requestRefreshOffersUseCase = requestRefreshOffersUseCase,
            optInOrOutVouchersUseCase = optInOrOutVouchersUseCase,
            voucherItemSelectionUseCase = voucherItemSelectionUseCase,
            promotionalVoucherTopListUseCase = promotionalVoucherTopListUseCase,
            setLastTimeOnOffersScreenUseCase = setLastTimeOnOffersScreenUseCase,
            compositeAnalyticsTracker = compositeAnalyticsTracker,
            yourOffersEventErrorCodeMapper = yourOffersEventErrorCodeMapper,
            setupType = setupType,
            shareRewardsAndFetchReferralAndShareCodesUseCase = shareRewardsAndFetchReferralAndShareCodesUseCase,
            getSelectedShareableVouchersDataUseCase = getSelectedShareableVouchersDataUseCase,
            getShareRewardsDynamicLinkUseCase = getShareRewardsDynamicLinkUseCase,
            shareGiftOnboardingStorage = shareGiftOnboardingStorage,
            getDefaultOnboardingUseCase = getDefaultOnboardingUseCase,
            getShareRewardsTextUseCase = getShareRewardsTextUseCase,
            rewardsPopupStorage = rewardsPopupStorage,
            acceptRewardVoucherUseCase = acceptRewardVoucherUseCase,
            refreshVouchersUseCase = refreshVouchersUseCase,
            rewardAcceptedNotificationIdsStorage = rewardAcceptedNotificationIdsStorage,
            notificationManager = notificationManager,
            shareRewardsErrorPopupMapper = shareRewardsErrorPopupMapper,
            canShowShareGiftOnboarding = canShowShareGiftOnboarding,
            isValidShareableVoucherUseCase = isValidShareableVoucherUseCase,
            getCexRewardUseCase = getCexRewardUseCase,
            yourOffersItemToVoucherItemMapper = yourOffersItemToVoucherItemMapper,
            stringProvider = { stringProvider }
        ) as T
    }

    // Callers supply only setupType and canShowShareGiftOnboarding. Every other constructor
    // argument must come from whatever implements this interface, so the returned factory pairs
    // those per-screen values with the shared dependencies.
    interface Factory {
        /**
         * Each call yields a separate factory. Two screens with different setup types therefore
         * get view models configured independently.
         */
        fun create(setupType: HomeRewardsViewModel.SetupType, canShowShareGiftOnboarding: Boolean): YourOffersViewModelFactory
    }
}
