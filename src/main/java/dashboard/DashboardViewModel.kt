/*
 * Drives the dashboard screen by keeping one DashboardState in a store and deriving every
 * view-facing LiveData from it. The constructor subscribes to the store before anything else and
 * copies each state into dashboardState. It then subscribes the dashboard, card, games, offers and
 * marketing-preference sources, which dispatch actions into the store on the main thread. Screen
 * calls such as refreshPoints, requestRefreshOffers and deleteExpiredGames start background work
 * and log its failures; some of them also report failures through popupErrorState. Card taps pass
 * through onCardAction and handleDestination, which turn a destination into an Event on one
 * navigation stream, and all Rx subscriptions end together in onCleared.
 */
package dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import analytics.Event as AnalyticsEvent
import tracking.TrackingProperty as AnalyticsProperty
import analytics.CompositeAnalyticsTracker
import androidx.work.WorkInfo
import campaign.Campaign
import card.CardDataFetcher
import card.CardRefresher
import cards.CardType
import model.DashboardCard.RouteClickAction
import cards.DeliveryCardState
import app.callbacks.Condition
import app.domain.factory.ConfigFlagReader
import app.domain.factory.ContentfulSyncRunner
import app.domain.factory.RequestContentfulSyncUseCase
import cache.StringValueCache
import app.navigation.Destination
import errors.ErrorPopup
import app.events2.Event
import actions.ErrorPopupAction
import factory.InitialDashboardFactory
import app.loyalty.source.OffersSource as ExpiredGameDataCleaner
import app.loyalty.source.GamesFlowSource
import app.loyalty.source.GamesSource
import app.loyalty.source.OffersListSource
import app.tasks.CountTask
import app.tasks.StringValueTask as HomeStoreLabelUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asObservable
import logging.Logger
import dashboard2.DashboardItemsUseCase
import dashboard2.WorkInfoMapper
import contactpreferences.ContactPreferencesRepository as MarketingPreferencesUseCase
import contactpreferences.ContactPreferencesUseCase as UpdateContactPreferencesUseCase
import app.usecase2.BooleanUseCase
import app.usecase2.FlowUseCase
import app.usecase2.RefreshVouchersUseCase
import onboarding.OnboardingProvider
import onboarding.OnboardingType
import popup.GetPopupByTypeUseCase as PopupByTypeUseCase
import popup.PopupType
import app.dashboard.source.DashboardCardsProvider
import app.dashboard.source.DashboardSource
import app.vouchers.StringCommand
import app.schedulers.SchedulerProvider
import app.seasons.Season
import app.seasons.SeasonResolver
import app.dashboard4.DashboardAction
import app.dashboard4.DashboardState
import app.dashboard4.DashboardStore
import app.settings3.NullableBooleanSetting
import app.settings3.ScopedName
import app.settings3.ScopedSettings
import app.settings3.ScopedToggle
import app.state2.RewardCodeResult
import app.state2.StateStore
import app.di.context.ResourceStrings
import formatting.capitalize as capitalized
import formatting.withPrefix
import app.analytics2.TrackingEvent
import tracking.TrackingProperty
import uk.co.renmerex.coremodule.contentful.GenericPopup
import uk.co.renmerex.coremodule.loyalty.model.CardData
import uk.co.renmerex.coremodule.loyalty.model.GameData
import uk.co.renmerex.coremodule.model.ContactPreferences
import uk.co.renmerex.coremodule.onboarding.Onboarding
import app.action.Command
import app.error.AppError

/**
 * Holds two kinds of output. Values derived from the store state are mapped from dashboardState.
 * Navigation and error signals are wrapped in an Event and set on their own MutableLiveData, and
 * each of these is exposed through a read-only getter.
 */
class DashboardViewModel : ViewModel {
  private val refreshCard: CardRefresher
  private val deleteExpiredGameData: ExpiredGameDataCleaner
  private val getFirstNameUseCase: Command
  private val requestContentfulVaultSyncUseCase: RequestContentfulSyncUseCase
  private val compositeAnalyticsTracker: CompositeAnalyticsTracker
  private val notificationPermissionStorage: NullableBooleanSetting
  private val fetchGamesForUser: OffersListSource
  private val getStoredGames: GamesFlowSource
  private val getActiveSeason: SeasonResolver
  private val isDashboardDeliveryCardEnabledUseCase: ConfigFlagReader
  private val schedulersProvider: SchedulerProvider
  private val stringProvider: ResourceStrings
  private val isContactlessExpressEnabledUseCase: Condition
  private val requestRefreshOffersUseCase: RefreshVouchersUseCase
  private val isOffersEnabledUseCase: BooleanUseCase
  private val shareRewardsStorage: ScopedName
  private val shareGiftOnboardingStorage: ScopedToggle
  private val getAcceptRewardVouchersWorkerNameUseCase: StringCommand
  private val acceptRewardsWorkResultsHandler: WorkInfoMapper
  private val getDefaultOnboardingUseCase: OnboardingProvider
  private val getMaxAmountOfBeansUseCase: CountTask
  private val getHomeStoreLabelUseCase: HomeStoreLabelUseCase
  private val prepareGameSchemeDataUseCase: ContentfulSyncRunner
  private val routeToContentfulDeepLinkMapper: StringValueCache
  private val updateContactPreferencesUseCase: UpdateContactPreferencesUseCase
  private val contactPreferenceStorage: ScopedSettings

  /**
   * Holds the last ContactPreferences emitted by the marketing-preferences stream. It is null
   * until that stream emits, and it is written in doOnNext before the popup decision is made.
   */
  private var contactPreferences: ContactPreferences? = null

  /**
   * Fed only by the store subscription in the constructor. Almost every derived LiveData below
   * maps this one value, so a change to any state field reaches all of them.
   */
  private val dashboardState: MutableLiveData<DashboardState>
  private val isDashboardLoadingLiveData: LiveData<Boolean>
  private val genericPopupLiveData: LiveData<GenericPopup.DefaultGenericPopup?>
  private val loyaltyTextLiveData: LiveData<String?>
  private val onboardingState: LiveData<Onboarding?>
  private val contentfulTextLiveData: LiveData<String?>
  private val contentfulTextTwoLiveData: LiveData<String?>
  private val beansEnabledLiveData: LiveData<Boolean>
  private val dashboardItemsLiveData: LiveData<List<DashboardItem>>
  private val obnoTiaStateFlow: MutableLiveData<Event<Boolean>>
  private val obnoTiaLiveData: LiveData<Event<Boolean>>
  private val scanOptionsLiveData: LiveData<DeliveryCardState>
  private val seasonLiveData: LiveData<Season?>
  private val isChristmasLive: LiveData<Boolean>
  private val popupErrorState: MutableLiveData<Event<Throwable>>
  private val popupErrorLiveData: LiveData<Event<Throwable>>
  private val refreshErrorState: MutableLiveData<Event<ErrorPopup>>
  private val refreshErrorLiveData: LiveData<Event<ErrorPopup>>
  private val onDeleteExpiredGamesError: LiveData<Set<String>>
  private val navigateToProfileState: MutableLiveData<Event<RewardCodeResult>>
  private val navigateToProfileLiveData: LiveData<Event<RewardCodeResult>>
  private val navigateToContactlessExpressState: MutableLiveData<Event<RewardCodeResult>>
  private val navigateToContactlessExpressLiveData: LiveData<Event<RewardCodeResult>>
  private val navigateToUseToPayState: MutableLiveData<Event<RewardCodeResult>>
  private val navigateToUseToPayLiveData: LiveData<Event<RewardCodeResult>>
  private val navigateToCardsState: MutableLiveData<Event<RewardCodeResult>>
  private val navigateToCardsLiveData: LiveData<Event<RewardCodeResult>>
  private val navigateToWebViewState: MutableLiveData<Event<RewardCodeResult>>
  private val navigateToWebViewLiveData: LiveData<Event<RewardCodeResult>>
  private val navigateToPointsState: MutableLiveData<Event<RewardCodeResult>>
  private val navigateToPointsLiveData: LiveData<Event<RewardCodeResult>>
  private val navigateToLoyaltyState: MutableLiveData<Event<RewardCodeResult>>
  private val navigateToLoyaltyLiveData: LiveData<Event<RewardCodeResult>>
  private val gameDataState: MutableLiveData<Event<GameData>>
  private val gameDataLiveData: LiveData<Event<GameData>>
  private val navigateToRewardsState: MutableLiveData<Event<RewardCodeResult>>
  private val navigateToRewardsLiveData: LiveData<Event<RewardCodeResult>>
  private val navigateToOffersState: MutableLiveData<Event<RewardCodeResult>>
  private val navigateToOffersLiveData: LiveData<Event<RewardCodeResult>>
  private val openBrowserState: MutableLiveData<Event<String>>
  private val openBrowserLiveData: LiveData<Event<String>>
  private val campaignState: MutableLiveData<Event<Campaign>>
  private val campaignLiveData: LiveData<Event<Campaign>>
  private val navigateToShareGiftState: MutableLiveData<Event<Boolean>>
  private val navigateToShareGiftLiveData: LiveData<Event<Boolean>>
  private val navigateToStoreLocatorState: MutableLiveData<Event<RewardCodeResult>>
  private val navigateToStoreLocatorLiveData: LiveData<Event<RewardCodeResult>>
  private val navigateToOrderAheadState: MutableLiveData<Event<RewardCodeResult>>
  private val navigateToOrderAheadLiveData: LiveData<Event<RewardCodeResult>>
  private val navigateToDeliveryState: MutableLiveData<Event<RewardCodeResult>>
  private val navigateToDeliveryLiveData: LiveData<Event<RewardCodeResult>>

  /**
   * Collects every Rx subscription made here, including each one added by refreshPoints,
   * fetchGamesForUserNow, trackStoredGames and deleteExpiredGames. None of them is removed before
   * onCleared disposes the whole set.
   */
  private val clearDisposables: CompositeDisposable
  /**
   * Receives every DashboardAction dispatched in this class and publishes the resulting state
   * through getStateObservable.
   */
  private val dashboardActions: StateStore<DashboardState>

  constructor(
    refreshCard: CardRefresher,
    deleteExpiredGameData: ExpiredGameDataCleaner,
    getFirstNameUseCase: Command,
    requestContentfulVaultSyncUseCase: RequestContentfulSyncUseCase,
    compositeAnalyticsTracker: CompositeAnalyticsTracker,
    notificationPermissionStorage: NullableBooleanSetting,
    fetchGamesForUser: OffersListSource,
    getStoredGames: GamesFlowSource,
    getActiveSeason: SeasonResolver,
    isDashboardDeliveryCardEnabledUseCase: ConfigFlagReader,
    schedulersProvider: SchedulerProvider,
    stringProvider: ResourceStrings,
    isContactlessExpressEnabledUseCase: Condition,
    requestRefreshOffersUseCase: RefreshVouchersUseCase,
    isOffersEnabledUseCase: BooleanUseCase,
    shareRewardsStorage: ScopedName,
    shareGiftOnboardingStorage: ScopedToggle,
    getAcceptRewardVouchersWorkerNameUseCase: StringCommand,
    acceptRewardsWorkResultsHandler: WorkInfoMapper,
    getDefaultOnboardingUseCase: OnboardingProvider,
    getMaxAmountOfBeansUseCase: CountTask,
    getHomeStoreLabelUseCase: HomeStoreLabelUseCase,
    prepareGameSchemeDataUseCase: ContentfulSyncRunner,
    routeToContentfulDeepLinkMapper: StringValueCache,
    requestMarketingPreferencesUseCase: MarketingPreferencesUseCase,
    updateContactPreferencesUseCase: UpdateContactPreferencesUseCase,
    contactPreferenceStorage: ScopedSettings,
    dashboardStoreFactory: DashboardStore.Factory,
    getDashboardObserverUseCase: DashboardSource,
    dashboardItemsFactory: DashboardItemsUseCase,
    scanOptionsFactory: DashboardCardsProvider,
    initialDashboardFactory: InitialDashboardFactory,
    cardChanges: CardDataFetcher,
    getGamesObserverUseCase: GamesSource,
    getStoredOffersFlowUseCase: FlowUseCase,
    getPopupByTypeUseCase: PopupByTypeUseCase
  ) : super() {
    this.refreshCard = refreshCard
    this.deleteExpiredGameData = deleteExpiredGameData
    this.getFirstNameUseCase = getFirstNameUseCase
    this.requestContentfulVaultSyncUseCase = requestContentfulVaultSyncUseCase
    this.compositeAnalyticsTracker = compositeAnalyticsTracker
    this.notificationPermissionStorage = notificationPermissionStorage
    this.fetchGamesForUser = fetchGamesForUser
    this.getStoredGames = getStoredGames
    this.getActiveSeason = getActiveSeason
    this.isDashboardDeliveryCardEnabledUseCase = isDashboardDeliveryCardEnabledUseCase
    this.schedulersProvider = schedulersProvider
    this.stringProvider = stringProvider
    this.isContactlessExpressEnabledUseCase = isContactlessExpressEnabledUseCase
    this.requestRefreshOffersUseCase = requestRefreshOffersUseCase
    this.isOffersEnabledUseCase = isOffersEnabledUseCase
    this.shareRewardsStorage = shareRewardsStorage
    this.shareGiftOnboardingStorage = shareGiftOnboardingStorage
    this.getAcceptRewardVouchersWorkerNameUseCase = getAcceptRewardVouchersWorkerNameUseCase
    this.acceptRewardsWorkResultsHandler = acceptRewardsWorkResultsHandler
    this.getDefaultOnboardingUseCase = getDefaultOnboardingUseCase
    this.getMaxAmountOfBeansUseCase = getMaxAmountOfBeansUseCase
    this.getHomeStoreLabelUseCase = getHomeStoreLabelUseCase
    this.prepareGameSchemeDataUseCase = prepareGameSchemeDataUseCase
    this.routeToContentfulDeepLinkMapper = routeToContentfulDeepLinkMapper
    this.updateContactPreferencesUseCase = updateContactPreferencesUseCase
    this.contactPreferenceStorage = contactPreferenceStorage

    dashboardState = MutableLiveData()
    isDashboardLoadingLiveData = dashboardState.map { it.greetingRes != 0 }.distinctUntilChanged()
    genericPopupLiveData = dashboardState.map { it.marketingPopupDetails }.distinctUntilChanged()
    // The greeting is built from greetingRes with firstName as its format argument. Because of
    // distinctUntilChanged, a state change that yields the same text, such as a new card, does not
    // re-emit.
    loyaltyTextLiveData = dashboardState.map<DashboardState, String?> {
      this.stringProvider.getString(it.greetingRes, it.firstName)
    }.distinctUntilChanged()
    onboardingState = dashboardState.map<DashboardState, Onboarding?> {
      this.getDefaultOnboardingUseCase.getOnboarding(OnboardingType.BEANS)
    }.distinctUntilChanged()
    // The state emits on every field change, so each per-field map is paired with
    // distinctUntilChanged to keep observers from seeing repeated equal values.
    contentfulTextLiveData = dashboardState.map<DashboardState, String?> { it.storeCardLabel }.distinctUntilChanged()
    contentfulTextTwoLiveData = dashboardState.map { it.contentfulTextTwo }.distinctUntilChanged()
    beansEnabledLiveData = dashboardState.map { it.beansEnabled }.distinctUntilChanged()
    // Runs through a Flow rather than a LiveData map so that dashboardItemsFactory.getItems is
    // called inside the flow's map. asLiveData collects only while the result has active
    // observers, and the trailing distinctUntilChanged drops a rebuilt list that equals the
    // previous one.
    dashboardItemsLiveData = dashboardState.asFlow()
      .map { dashboardItemsFactory.getItems(it) }
      .asLiveData()
      .distinctUntilChanged()
    obnoTiaStateFlow = MutableLiveData()
    obnoTiaLiveData = obnoTiaStateFlow
    // Calls scanOptionsFactory.create on every state change, not only when isDeliveryCardEnabled
    // changes. distinctUntilChanged then suppresses results equal to the last one.
    scanOptionsLiveData = dashboardState.map {
      scanOptionsFactory.create(it.isDeliveryCardEnabled)
    }.distinctUntilChanged()
    seasonLiveData = dashboardState.map { it.season }.distinctUntilChanged()
    // Built on seasonLiveData, which is already distinct, so this re-evaluates only when the
    // season changes. A null season maps to false.
    isChristmasLive = seasonLiveData.map { it == Season.CHRISTMAS }
    popupErrorState = MutableLiveData()
    popupErrorLiveData = popupErrorState
    refreshErrorState = MutableLiveData()
    refreshErrorLiveData = refreshErrorState
    onDeleteExpiredGamesError = dashboardState.map { it.warmUpUrls }.distinctUntilChanged()
    navigateToProfileState = MutableLiveData()
    navigateToProfileLiveData = navigateToProfileState
    navigateToContactlessExpressState = MutableLiveData()
    navigateToContactlessExpressLiveData = navigateToContactlessExpressState
    navigateToUseToPayState = MutableLiveData()
    navigateToUseToPayLiveData = navigateToUseToPayState
    navigateToCardsState = MutableLiveData()
    navigateToCardsLiveData = navigateToCardsState
    navigateToWebViewState = MutableLiveData()
    navigateToWebViewLiveData = navigateToWebViewState
    navigateToPointsState = MutableLiveData()
    navigateToPointsLiveData = navigateToPointsState
    navigateToLoyaltyState = MutableLiveData()
    navigateToLoyaltyLiveData = navigateToLoyaltyState
    gameDataState = MutableLiveData()
    gameDataLiveData = gameDataState
    navigateToRewardsState = MutableLiveData()
    navigateToRewardsLiveData = navigateToRewardsState
    navigateToOffersState = MutableLiveData()
    navigateToOffersLiveData = navigateToOffersState
    openBrowserState = MutableLiveData()
    openBrowserLiveData = openBrowserState
    campaignState = MutableLiveData()
    campaignLiveData = campaignState
    navigateToShareGiftState = MutableLiveData()
    navigateToShareGiftLiveData = navigateToShareGiftState
    navigateToStoreLocatorState = MutableLiveData()
    navigateToStoreLocatorLiveData = navigateToStoreLocatorState
    navigateToOrderAheadState = MutableLiveData()
    navigateToOrderAheadLiveData = navigateToOrderAheadState
    navigateToDeliveryState = MutableLiveData()
    navigateToDeliveryLiveData = navigateToDeliveryState

    clearDisposables = CompositeDisposable()
    // The initial state sets only dashboard from the factory. Every other field keeps its
    // DashboardState default until the actions dispatched below arrive.
    dashboardActions = dashboardStoreFactory.create(
      DashboardState(
        dashboard = initialDashboardFactory.getDashboard()
      )
    )

    // The store subscription is created first, while the addAll arguments are evaluated, so every
    // dispatch made by the later sources and by the calls at the end of the constructor reaches
    // dashboardState.
    clearDisposables.addAll(
      Disposable.fromAction(dashboardActions
        .getStateObservable()
        .subscribe {
          // LiveData.setValue must run on the main thread. This subscriber has no observeOn, so it
          // relies on the store emitting on the thread that dispatched, which for the sources
          // below is the main thread.
          dashboardState.value = it
          if (it.beansEnabled) {
            // Runs on every state emission while beansEnabled is true, not only when it first
            // turns true. Any unrelated field change therefore tracks the property again.
            compositeAnalyticsTracker.trackProperty(AnalyticsProperty.BeansEnabled)
          }
        }::dispose),

      // Observe Dashboard
      getDashboardObserverUseCase
        .execute()
        .subscribeOn(schedulersProvider.io())
        .observeOn(schedulersProvider.mainThread())
        .distinctUntilChanged()
        .subscribe {
          // observeOn moves each dashboard value to the main thread before it is dispatched.
          // distinctUntilChanged then drops a value equal to the previous one, so the store sees
          // only real changes.
          dashboardActions.dispatch(DashboardAction.DashboardChangedAction(it))
        },

      cardChanges
        .execute()
        .startWithItem(CardData.getEmptyCard())
        .distinctUntilChanged()
        .subscribeOn(schedulersProvider.io())
        .observeOn(schedulersProvider.mainThread())
        .subscribe {
          dashboardActions.dispatch(DashboardAction.CardChangedAction(it))
        },

      getGamesObserverUseCase
        .execute()
        .startWithItem(emptyList())
        .distinctUntilChanged()
        .subscribeOn(schedulersProvider.io())
        .observeOn(schedulersProvider.mainThread())
        .subscribe {
          dashboardActions.dispatch(DashboardAction.GamesChangedAction(it))
        },

      getStoredOffersFlowUseCase
        .execute()
        .asObservable()
        .distinctUntilChanged()
        .subscribeOn(schedulersProvider.io())
        .observeOn(schedulersProvider.mainThread())
        .subscribe {
          dashboardActions.dispatch(DashboardAction.ObnoTiaChangedAction(it))
        },

      requestMarketingPreferencesUseCase
        .execute()
        .distinctUntilChanged()
        .subscribeOn(schedulersProvider.io())
        .observeOn(schedulersProvider.mainThread())
        .doOnNext {
          // Stored before the map step, so contactPreferences is updated for every distinct
          // emission, including those that show no popup.
          this@DashboardViewModel.contactPreferences = it
        }
        .map {
          // Please don't change `== false` to `it` or `!it`.
          // The field is nullable.
          it.permissionEmail == false
        }
        .subscribe { showMarketingPopup ->
          if (showMarketingPopup) {
            // Dispatched only when the result is true. A later emission with false sends no
            // action, so it never hides a popup already in the state.
            dashboardActions
              .dispatch(DashboardAction.MarketingPopupAction(getPopupByTypeUseCase.execute(PopupType.MARKETING_RE_PROMPT)))
          }
        }
    )

    // These one-shot reads run after every subscription above exists, so their dispatched values
    // land in dashboardState right away.
    requestFirstName()
    requestStoredOffers()
    requestAcceptRewardVouchersWorkerName()
  }

  /**
   * Maps each Destination to exactly one outcome: an Event on its navigation stream, a browser
   * URL, the pay choice in navigateToPay, or nothing. The settings, Google Pay and
   * contactless-express branches track an analytics event before they navigate.
   */
  private fun handleDestination(destination: Destination) {
    when (destination) {
      is Destination.BrowserDestination -> {
        openBrowserState.value = Event(destination.url)
      }
      is Destination.OrderDestination -> {
        navigateToOrderAheadState.value = Event(RewardCodeResult)
      }
      is Destination.ScanDeliveryDestination -> {
        navigateToDeliveryState.value = Event(RewardCodeResult)
      }
      is Destination.UnsupportedDestination, is Destination.DashboardDestination -> {
        // Nothing to navigate to from the dashboard
      }
      is Destination.StoresDestination -> {
        navigateToStoreLocatorState.value = Event(RewardCodeResult)
      }
      is Destination.OffersDestination -> {
        navigateToOffersState.value = Event(RewardCodeResult)
      }
      is Destination.CollectDestination -> {
        navigateToRewardsState.value = Event(RewardCodeResult)
      }
      is Destination.InviteDestination -> {
        // Share gift is the one navigation stream carrying a Boolean, always true here, while the
        // other routes carry RewardCodeResult.
        navigateToShareGiftState.value = Event(true)
      }
      is Destination.SettingsDestination -> {
        compositeAnalyticsTracker.track(TrackingEvent.ProfileClicked)
        navigateToProfileState.value = Event(RewardCodeResult)
      }
      is Destination.GooglePayDestination -> {
        compositeAnalyticsTracker.track(TrackingEvent.CardsClicked)
        navigateToCardsState.value = Event(RewardCodeResult)
      }
      is Destination.ContactlessExpressDestination -> {
        compositeAnalyticsTracker.track(TrackingEvent.UseToPayClicked)
        navigateToPay()
      }
      is Destination.ScanAtTillDestination -> {
        navigateToLoyaltyState.value = Event(RewardCodeResult)
      }
      is Destination.ScanMachineDestination -> {
        navigateToPointsState.value = Event(RewardCodeResult)
      }
    }
  }

  private fun handleRouteClick(action: RouteClickAction) {
    // The card URL is first mapped to a Destination, so route cards share every rule of
    // handleDestination. This includes doing nothing for Unsupported and Dashboard.
    handleDestination(
      routeToContentfulDeepLinkMapper.map(
        action.url
      )
    )
  }

  /**
   * Tracks the optional analytics event first and then routes by card type. A null analytics value
   * only skips the tracking; the navigation for the card still happens.
   */
  fun onCardAction(
    cardType: CardType,
    analytics: AnalyticsEvent?,
    isCarousel: Boolean
  ) {
    if (isCarousel) {
      analytics?.let { analyticsEvent ->
        compositeAnalyticsTracker.track(
          TrackingEvent(analyticsEvent.value.withPrefix("carousel_", analyticsEvent.value))
        )
      }
    } else {
      analytics?.let { compositeAnalyticsTracker.track(it) }
    }

    when (cardType) {
      is CardType.WebViewCard -> navigateToWebViewState.value = Event(RewardCodeResult)
      is CardType.GameCard -> gameDataState.value = Event(cardType.gameData)
      is CardType.RouteClickCard -> handleRouteClick(cardType.routeClick)
      is CardType.DestinationCard -> handleDestination(cardType.destination)
      is CardType.CampaignCard -> campaignState.value = Event(cardType.event)
    }
  }

  /**
   * Acts on work updates only when the list is non-empty and a name is stored in
   * shareRewardsStorage. Otherwise only the size is logged.
   */
  fun onAcceptRewardVouchersWorkInfoUpdate(workInfoList: List<WorkInfo>) {
    Logger.info("onAcceptRewardVouchersWorkInfoUpdate: " + workInfoList.size)
    if (workInfoList.isNotEmpty()) {
      if (!shareRewardsStorage.getName().isNullOrEmpty()) {
        // Only the first WorkInfo in the list is mapped. ShowError shows its title and message,
        // Generic dispatches the rewards-received popup, Retry does nothing, and Offline only
        // logs.
        when (val error = acceptRewardsWorkResultsHandler.map(workInfoList[0])) {
          is AppError.ShowError -> {
            showErrorPopup(error.errorTitle, error.errorMessage)
          }
          AppError.Generic -> {
            showSuccessPopup()
          }
          AppError.Retry -> {
            noopWorkResult()
          }
          AppError.Offline -> {
            Logger.info("No action required from work result")
          }
        }
      }
    }
  }

  /**
   * The title and message arrive as Ints from AppError.ShowError and are passed unchanged into
   * ErrorPopup with ErrorPopupAction. They reach the view through refreshErrorState, not
   * popupErrorState.
   */
  private fun showErrorPopup(errorTitle: Int, errorMessage: Int) {
    Logger.info("Error - Show error up")
    refreshErrorState.value = Event(
      ErrorPopup(
        errorTitle,
        errorMessage,
        ErrorPopupAction
      )
    )
  }

  /**
   * Sets showPopup from whether a shareRewardsStorage name is present at the moment of dispatch.
   * dismissPopup clears that name and dispatches false.
   */
  private fun showSuccessPopup() {
    Logger.info("Success - Show pop up")
    dashboardActions.dispatch(
      DashboardAction.RewardsReceivedPopupAction(
        showPopup =
        !shareRewardsStorage.getName().isNullOrEmpty()
      )
    )
  }

  /**
   * Lets the Retry branch name an explicit result. It leaves the state and every stream unchanged.
   */
  private fun noopWorkResult(): Unit = Unit

  /**
   * Errors are logged, posted to popupErrorState and then replaced by a completed Completable. The
   * bare subscribe() therefore never receives an error, which Rx would otherwise route to its
   * global error handler.
   */
  fun refreshPoints() {
    clearDisposables.add(
      refreshCard
        .execute()
        .subscribeOn(schedulersProvider.io())
        .onErrorResumeNext {
          Logger.error(it, "Unable to refresh points")
          postError(it)
          Completable.complete()
        }
        .subscribe()
    )
  }

  /**
   * Follows the same pattern as refreshPoints: log, post to popupErrorState, then complete so the
   * subscription ends without an error.
   */
  fun fetchGamesForUserNow() {
    clearDisposables.add(
      fetchGamesForUser
        .execute()
        .subscribeOn(schedulersProvider.io())
        .onErrorResumeNext {
          Logger.error(it, "Unable to get games for user")
          postError(it)
          Completable.complete()
        }
        .subscribe()
    )
  }

  /**
   * Does nothing when offers are disabled. When enabled, it sets the carousel loading flag to true
   * around the suspend call and back to false afterwards. If the call throws, the exception
   * handler also sets the flag to false, so a failure does not leave the carousel loading.
   */
  fun requestRefreshOffers() {
    if (isOffersEnabledUseCase.execute()) {
      viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
        Logger.error(throwable, "Unable to refresh digital offers")
        postError(throwable)
        dashboardActions.dispatch(DashboardAction.CarouselLoadingAction(false))
      }) {
        dashboardActions.dispatch(DashboardAction.CarouselLoadingAction(true))
        requestRefreshOffersUseCase.execute()
        dashboardActions.dispatch(DashboardAction.CarouselLoadingAction(false))
      }
    }
  }

  /**
   * Called once from the constructor, so the worker name is read a single time and held in the
   * state that getAcceptRewardsVoucherWorkName maps.
   */
  private fun requestAcceptRewardVouchersWorkerName() {
    dashboardActions.dispatch(
      DashboardAction.AcceptRewardVouchersWorkNameAction(getAcceptRewardVouchersWorkerNameUseCase.execute())
    )
  }

  /**
   * An error from the stored games source becomes an empty list, which is tracked as
   * HasGames(false). Any non-empty list tracks HasGames(true).
   */
  fun trackStoredGames() {
    clearDisposables.add(
      getStoredGames
        .execute()
        .onErrorReturn { emptyList() }
        .subscribe { games ->
          compositeAnalyticsTracker.trackProperty(TrackingProperty.HasGames(games.isNotEmpty()))
        }
    )
  }

  /**
   * The sync callback starts a coroutine in viewModelScope. runSync completes before the
   * theme-changed flag is set on obnoTiaStateFlow, so observers act only after the scheme data is
   * prepared.
   */
  fun attemptContentfulSync() {
    requestContentfulVaultSyncUseCase.sync { hasThemeChanged ->
      viewModelScope.launch {
        prepareGameSchemeDataUseCase.runSync()

        obnoTiaStateFlow.value = Event(hasThemeChanged)
      }
    }
  }

  /**
   * Tracks and stores only when the value is unset or differs. For example, with true stored, a
   * call with false tracks NotificationsPermission(false) and stores false, and a second call with
   * false does nothing.
   */
  fun setNotificationPermission(hasPermission: Boolean) {
    val currentValue = notificationPermissionStorage.value

    if (currentValue == null || currentValue != hasPermission) {
      compositeAnalyticsTracker.track(TrackingEvent.NotificationsPermission(hasPermission))
      notificationPermissionStorage.value = hasPermission
    }
  }

  /**
   * Unlike refreshPoints, failures here are only logged. Nothing is posted to popupErrorState, so
   * the user sees no error.
   */
  fun deleteExpiredGames() {
    clearDisposables.add(
      deleteExpiredGameData
        .execute()
        .onErrorResumeNext {
          Logger.error(it, "Unable delete expired games")
          Completable.complete()
        }
        .subscribeOn(schedulersProvider.io())
        .subscribe()
    )
  }

  /**
   * Reads the flag through isStoreLogsEnabled on each call and dispatches it as
   * DeliveryCardToggleChanged. scanOptionsLiveData then rebuilds the options from the new
   * isDeliveryCardEnabled.
   */
  fun requestDeliveryCardState() {
    dashboardActions.dispatch(
      DashboardAction.DeliveryCardToggleChanged(isDashboardDeliveryCardEnabledUseCase.isStoreLogsEnabled())
    )
  }

  private fun requestFirstName() {
    // The name is passed through capitalized before it is dispatched, so loyaltyTextLiveData
    // formats the greeting with the capitalized form.
    dashboardActions.dispatch(DashboardAction.FirstNameChanged(getFirstNameUseCase.execute().capitalized()))
  }

  /**
   * Public and re-readable. Each call resolves the current season again, and seasonLiveData
   * re-emits only if the result differs from the stored one.
   */
  fun requestActiveSeason() {
    dashboardActions.dispatch(
      DashboardAction.SeasonChangedAction(
        getActiveSeason.getCurrentSeason()
      )
    )
  }

  private fun requestStoredOffers() {
    // Dispatches the home store label, which contentfulTextLiveData exposes through
    // getContentfulText.
    dashboardActions.dispatch(DashboardAction.StoreCardLabelChanged(getHomeStoreLabelUseCase.execute()))
  }

  /**
   * Clearing the stored name hides the popup and also makes onAcceptRewardVouchersWorkInfoUpdate
   * ignore later work updates until a name is stored again.
   */
  fun dismissPopup() {
    Logger.info("Popup Dismissed")
    shareRewardsStorage.clear()
    dashboardActions.dispatch(DashboardAction.RewardsReceivedPopupAction(showPopup = false))
  }

  /**
   * Each error is wrapped in a new Event and posted to the main thread, as the Rx sources report
   * theirs on their io thread.
   */
  private fun postError(error: Throwable) {
    popupErrorState.postValue(Event(error))
  }

  // Contactless express replaces the regular pay screen when it is enabled
  private fun navigateToPay() {
    // The flag is read on every call, not cached, so a change takes effect on the next tap.
    if (isContactlessExpressEnabledUseCase.execute()) {
      navigateToContactlessExpressState.value = Event(RewardCodeResult)
    } else {
      navigateToUseToPayState.value = Event(RewardCodeResult)
    }
  }

  /**
   * These getters return the backing fields typed as LiveData, so only this class can set the
   * Mutable sources behind them.
   */
  fun getObnoTiaLiveData(): LiveData<Event<Boolean>> = obnoTiaLiveData

  fun getIsChristmasLive(): LiveData<Boolean> = isChristmasLive

  fun getContentfulText(): LiveData<String?> = contentfulTextLiveData

  fun getOnboardingState(): LiveData<Onboarding?> = onboardingState

  fun getPopupErrorLiveData(): LiveData<Event<Throwable>> = popupErrorLiveData

  fun getLoyaltyText(): LiveData<String?> = loyaltyTextLiveData

  fun getDashboardItems(): LiveData<List<DashboardItem>> = dashboardItemsLiveData

  fun getCampaignLiveData(): LiveData<Event<Campaign>> = campaignLiveData

  fun getNavigateToOrderAhead(): LiveData<Event<RewardCodeResult>> = navigateToOrderAheadLiveData

  fun getNavigateToDelivery(): LiveData<Event<RewardCodeResult>> = navigateToDeliveryLiveData

  fun getNavigateToCards(): LiveData<Event<RewardCodeResult>> = navigateToCardsLiveData

  fun getNavigateToUseToPay(): LiveData<Event<RewardCodeResult>> = navigateToUseToPayLiveData

  fun getGameData(): LiveData<Event<GameData>> = gameDataLiveData

  fun getNavigateToStoreLocator(): LiveData<Event<RewardCodeResult>> = navigateToStoreLocatorLiveData

  fun getNavigateToOffers(): LiveData<Event<RewardCodeResult>> = navigateToOffersLiveData

  fun getNavigateToShareGift(): LiveData<Event<Boolean>> = navigateToShareGiftLiveData

  fun getNavigateToRewards(): LiveData<Event<RewardCodeResult>> = navigateToRewardsLiveData

  fun getNavigateToProfile(): LiveData<Event<RewardCodeResult>> = navigateToProfileLiveData

  fun getNavigateToWebView(): LiveData<Event<RewardCodeResult>> = navigateToWebViewLiveData

  fun getNavigateToLoyalty(): LiveData<Event<RewardCodeResult>> = navigateToLoyaltyLiveData

  fun getNavigateToContactlessExpress(): LiveData<Event<RewardCodeResult>> = navigateToContactlessExpressLiveData

  fun getNavigateToPoints(): LiveData<Event<RewardCodeResult>> = navigateToPointsLiveData

  fun getOpenBrowser(): LiveData<Event<String>> = openBrowserLiveData

  fun getScanOptions(): LiveData<DeliveryCardState> = scanOptionsLiveData

  fun getIsDashboardLoading(): LiveData<Boolean> = isDashboardLoadingLiveData

  fun getGenericPopup(): LiveData<GenericPopup.DefaultGenericPopup?> = genericPopupLiveData

  fun getRefreshErrorLiveData(): LiveData<Event<ErrorPopup>> = refreshErrorLiveData

  fun getBeansEnabled(): LiveData<Boolean> = beansEnabledLiveData

  fun getContentfulTextTwo(): LiveData<String?> = contentfulTextTwoLiveData

  /**
   * Returns the field mapped from warmUpUrls in the state, filtered by distinctUntilChanged.
   */
  fun getWarmUpUrls(): LiveData<Set<String>> = onDeleteExpiredGamesError

  /**
   * Unlike the getters above, this and getAcceptRewardsVoucherWorkName build a new mapped LiveData
   * from dashboardState on each call.
   */
  fun getShowRewardsReceivedPopup(): LiveData<Boolean> =
    dashboardState.map { it.showRewardsReceivedPopup }.distinctUntilChanged()

  fun getAcceptRewardsVoucherWorkName(): LiveData<String> =
    dashboardState.map { it.acceptRewardsVoucherWorkName }.distinctUntilChanged()

  /**
   * Disposing the composite ends the store subscription, the source streams and every subscription
   * added by the public refresh and track calls. Coroutines in viewModelScope are cancelled by the
   * ViewModel itself.
   */
  override fun onCleared() {
    clearDisposables.dispose()
    super.onCleared()
  }

  companion object
}
