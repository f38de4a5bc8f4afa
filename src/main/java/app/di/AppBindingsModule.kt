/*
 * Supplies the app's objects as plain methods: most take an implementation and return it unchanged
 * under the interface a caller asks for, and the rest build a value from the application, the
 * platform or a constant. Apart from the application handed to the constructor the class keeps no
 * state, so its methods need no particular call order. One object can thus be handed out under
 * several interfaces, and provideClearableStorages gathers the stores that are reset together.
 */
package app.di

import app.content.repository.DashboardStreamUseCase
import app.dashboard.source.DashboardSource
import app.loyalty.EmptyGameDataProvider
import app.loyalty.source.GamesSource
import app.settings3.NullableBooleanSetting
import app.state2.Resettable
import app.storage.NotificationPermissionStore
import app.storage.PreOrderOnboardingStore
import app.storage.PushStore
import app.storage.UserStore
import app.tasks.StringProviderTask
import app.usecases.PrivacyPolicyUrlUseCase
import contactpreferences.ContactPreferencesUseCase
import placeholder.NoOpUseCase
import app.landing.LandingIntentFactory
import navigation.NavigationIntentFactory
import uk.co.renmerex.internationalapp.features.notification.NotificationInteractionActivity
import app.action.Command
import app.user.UserTokenProvider
import card.CardDataFetcher
import iq.LoyaltyCardUseCase
import app.dashboard2.DashboardItemsMapper
import app.games.DeleteExpiredGameDataImpl
import app.games.FetchGamesForUserImpl
import app.home.vouchers.GetActiveVouchersUseCase
import app.home.vouchers.GetActiveVouchersUseCaseImpl
import app.loyalty.source.GamesFlowSource
import app.loyalty.source.OffersSource
import app.offers4.WorkNameProvider
import app.settings3.ScopedSettings
import app.storage.EmptyStorageStore
import app.ui.fragment.FragmentCallbacks
import app.vouchers.StringCommand
import dashboard2.DashboardItemsUseCase
import placeholder.UnsupportedDefaultPopupUseCase
import popup.GetPopupByTypeUseCase
import app.callbacks.PageSelectionListener
import analytics.CompositeAnalyticsTracker
import analytics.UxAnalytics
import actions.Action
import app.ordersheet.OrderSheetPresenter
import app.store.selection.UnimplementedStoreSelector
import android.app.Activity
import app.flags2.NoOpFlagSetter
import app.settings3.FlagListener
import android.app.NotificationManager
import app.settings2.SettingsItems
import app.settings3.Clearable
import app.storage.NotificationPromptStore
import java.time.LocalDateTime
import settings.SettingsDataProvider
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import app.analytics3.UxCamAnalytics
import app.network.AnalyticsInterceptor
import app.network.crash.NetworkErrorReporter
import app.campaign.CoffeeClubApi
import app.cex.CexTypeProvider
import session.NoOpDynamicLinkRepository
import app.contentful.storage.SyncDataStore
import app.json.MoshiJsonConverter
import app.navigation.ContentfulStorage
import app.settings3.JsonConverter
import app.time.SystemClock
import datetime.Clock
import app.devsettings.DeveloperModeCheck
import app.feature.flag.FeatureFlagUseCase
import app.contentful.ContentfulSyncRequester
import app.navigation.ContentfulRequestSync
import app.settings3.ScopedName
import app.settings3.StringSetting
import app.signout.SignOutUseCase
import app.splash.DestinationResolver
import app.storage.CardNumberStore
import app.storage.ShareRewardsCodeStore
import coroutines.CoroutineContextProvider
import coroutines.CoroutineDispatchers
import deeplink.GetDeeplinkActionUseCase
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import region.RegionHolder
import tracking.Link
import app.offericons.OfferIconRenderer
import app.offers6.CexImageLoader
import app.offers6.NoOpVoucherHandler
import app.offers6.SharedPrefsVouchersSaver
import app.settings3.EnabledFlag
import app.settings3.ObservableKeySet
import app.settings3.ScopedToggle
import app.settings3.TimestampStore
import app.storage.LastOffersTimeStore
import app.storage.ShareGiftStore
import app.storage.ShareRewardsIdsStore
import app.storage.ShareRewardsPopupStore
import app.storage.VoucherStorage
import app.storage.VoucherStore
import app.usecase2.BooleanUseCase
import app.voucher.DisabledFeatureUseCase
import app.voucher.EmptyOfferEventsUseCase
import app.voucher.StoredActiveOffersUseCase
import app.voucher.VoucherCodeReferenceUseCase
import app.vouchers.VoucherRemover
import app.vouchers.VoucherSubmitter
import offers.QrCodeContentSource
import offers.StoredActiveOffersSource
import rules.always.AlwaysTrue
import usecases.NonOptedInFreeDrinksAndBirthdayUseCase
import android.content.pm.ApplicationInfo
import notifications.NotificationsPreferenceManager
import onboarding.OnboardingPageProvider
import onboarding.OnboardingProvider
import onboarding.storage.OnboardingStorage

/**
 * The app-wide bindings that the factories in this package call. Each part adds the methods its
 * factories call, in its own section.
 */
internal class AppBindingsModule(private val application: Application) {

    // ---- Start: app, analytics, session, splash ----

    fun provideContext(application: Application): Context = application

    /**
     * getSharedPreferences gives the same file for the same name, so every caller of
     * app_preferences shares one store, private to this app.
     */
    fun provideAppPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    /** The activities that don't count towards the app being in the foreground. */
    fun provideActivityFilterClasses(): Array<KClass<out Activity>> = arrayOf(NotificationInteractionActivity::class)

    /**
     * The Link object passed in is the composite tracker itself; every track call made through the
     * interface reaches it.
     */
    fun bindCompositeAnalyticsTracker(link: Link): CompositeAnalyticsTracker = link

    /**
     * Screen-view and view-hiding calls on UxAnalytics reach the UxCamAnalytics object passed in.
     */
    fun bindUxAnalytics(analytics: UxCamAnalytics): UxAnalytics = analytics

    /** The session recorder's app key. */
    fun provideApiKey(): String = "YOUR_UXCAM_APP_KEY"

    /**
     * One CoroutineDispatchers object answers for CoroutineContextProvider, so both types lead to
     * the same instance.
     */
    fun bindCoroutineContextProvider(dispatchers: CoroutineDispatchers): CoroutineContextProvider = dispatchers

    /**
     * The card number is read and written as a string setting through CardNumberStore.
     */
    fun bindSharedPrefsCardNumberStorage(store: CardNumberStore): StringSetting = store

    /**
     * The share-rewards code is kept behind ScopedName by ShareRewardsCodeStore.
     */
    fun bindSharedPrefsShareRewardsStorage(store: ShareRewardsCodeStore): ScopedName = store

    /**
     * The splash screen's destination comes from the deep-link action use case passed in.
     */
    fun bindGetDeepLinkRouteUseCase(useCase: GetDeeplinkActionUseCase): DestinationResolver = useCase

    /**
     * Whoever runs this Action runs the sign-out use case.
     */
    fun bindLogout(signOutUseCase: SignOutUseCase): Action = signOutUseCase

    /**
     * Reads the Int versionCode of the app's own installed package; the annotation silences the
     * warning that this field is deprecated.
     */
    @Suppress("DEPRECATION")
    fun provideVersionCode(): Int =
        application.packageManager.getPackageInfo(application.packageName, 0).versionCode

    // ---- Store finder ----

    /** Store switching from the store finder is not offered: the presenter refuses. */
    fun bindStartCartMigration(storeSelector: UnimplementedStoreSelector): OrderSheetPresenter = storeSelector
    /**
     * Read on each call from Build.VERSION.SDK_INT, e.g. 34 on Android 14.
     */
    fun provideSdkVersion(): Int = Build.VERSION.SDK_INT

    /**
     * The running application's own package name, the same one provideVersionCode uses to look
     * itself up.
     */
    fun provideAppPackageName(): String = application.packageName

    // ---- Network ----

    fun provideCrashAnalyticsTracker(tracker: NetworkErrorReporter): AnalyticsInterceptor =
        AnalyticsInterceptor(tracker)
    // ---- Start: welcome ----

    fun bindGetOriginApp(provider: CexTypeProvider): RegionHolder = provider

    /**
     * The FeatureFlagUseCase handed out here answers with the developer-mode check.
     */
    fun bindGetRegLoyaltySubtitleUseCase(useCase: DeveloperModeCheck): FeatureFlagUseCase = useCase

    fun provideEmptyString(): String = ""

    // ---- Content ----

    fun bindSharedPrefsContentfulStorage(store: SyncDataStore): ContentfulStorage = store

    /**
     * Stored models are turned to and from JSON by the MoshiJsonConverter passed in.
     */
    fun bindMoshiModelSerialiser(converter: MoshiJsonConverter): JsonConverter = converter

    /** The content database version that a stored sync belongs to. */
    fun provideThree(): Int = 3

    /** How long a content sync stays fresh. */
    fun provideFifteenMinutesInMillis(): Long = 15 * 60 * 1000L

    /**
     * Code asking for a Clock gets the SystemClock passed in.
     */
    fun bindTimeProvider(systemClock: SystemClock): Clock = systemClock

    /**
     * Content sync requests go to ContentfulSyncRequester.
     */
    fun bindContentfulRequestSyncWrapper(requester: ContentfulSyncRequester): ContentfulRequestSync = requester

    // ---- Offers: rewards tab, QR code screen ----

    fun bindCreateDynamicLink(repository: NoOpDynamicLinkRepository): CoffeeClubApi = repository

    /**
     * VoucherStore is also among the store types provideClearableStorages gathers for sign-out.
     */
    fun bindSharedPrefsSelectedVouchersStorage(voucherStore: VoucherStore): VoucherStorage = voucherStore

    /**
     * When offers were last viewed is kept as a timestamp by LastOffersTimeStore.
     */
    fun bindSharedPrefsLastTimeOffersViewedStorage(store: LastOffersTimeStore): TimestampStore = store

    /**
     * ShareGiftStore holds the share-gift onboarding toggle and is also among the stores gathered
     * for sign-out.
     */
    fun bindSharedPrefsShareGiftOnboardingStorage(store: ShareGiftStore): ScopedToggle = store

    /**
     * The rewards popup flag lives in ShareRewardsPopupStore.
     */
    fun bindSharedPrefsRewardsPopupStorage(store: ShareRewardsPopupStore): EnabledFlag = store

    /**
     * Accepted reward ids form an observable key set in ShareRewardsIdsStore, also gathered for
     * sign-out.
     */
    fun bindSharedPrefsRewardAcceptedNotificationIdsStorage(store: ShareRewardsIdsStore): ObservableKeySet = store

    /**
     * Offer icons are drawn through CexImageLoader.
     */
    fun bindOfferIconRenderer(cexImageLoader: CexImageLoader): OfferIconRenderer = cexImageLoader

    /**
     * Submitted vouchers go to SharedPrefsVouchersSaver.
     */
    fun bindVoucherSubmitter(prefsVouchersSaver: SharedPrefsVouchersSaver): VoucherSubmitter = prefsVouchersSaver

    /**
     * Voucher removal is bound to NoOpVoucherHandler.
     */
    fun bindVoucherRemover(voucherHandler: NoOpVoucherHandler): VoucherRemover = voucherHandler

    /**
     * The QR code's content comes from VoucherCodeReferenceUseCase.
     */
    fun bindGetQRCodeContent(useCase: VoucherCodeReferenceUseCase): QrCodeContentSource = useCase

    /**
     * Stored active offers come from StoredActiveOffersUseCase.
     */
    fun bindStoredActiveOffersSource(offersUseCase: StoredActiveOffersUseCase): StoredActiveOffersSource = offersUseCase

    /**
     * Whether offers are enabled is answered by AlwaysTrue.
     */
    fun bindIsOffersEnabledUseCase(alwaysTrue: AlwaysTrue): BooleanUseCase = alwaysTrue

    /**
     * The scan-at-till voucher UI flag is answered by DisabledFeatureUseCase.
     */
    fun bindIsScanAtTillVoucherUiEnabledUseCase(disabledFeatureUseCase: DisabledFeatureUseCase): FeatureFlagUseCase =
        disabledFeatureUseCase

    /**
     * Non-opted-in free drinks and birthday offers come from EmptyOfferEventsUseCase; both lists
     * of OfferEvent default to empty.
     */
    fun bindGetActiveFreeDrinksAndBirthday(getOfferEvents: EmptyOfferEventsUseCase): NonOptedInFreeDrinksAndBirthdayUseCase =
        getOfferEvents

    // ---- Home: the tab shell and the dashboard ----

    fun bindImpl(impl: GetActiveVouchersUseCaseImpl): GetActiveVouchersUseCase = impl

    /**
     * Dashboard items are built by DashboardItemsMapper.
     */
    fun bindDashboardItemsFactory(mapper: DashboardItemsMapper): DashboardItemsUseCase = mapper

    /**
     * The worker name for accepting reward vouchers comes from WorkNameProvider as a
     * StringCommand.
     */
    fun bindAcceptRewardVouchersWorkerName(workNameProvider: WorkNameProvider): StringCommand = workNameProvider

    /**
     * Popups looked up by type go to UnsupportedDefaultPopupUseCase.
     */
    fun bindGetPopupByTypeUseCase(useCase: UnsupportedDefaultPopupUseCase): GetPopupByTypeUseCase = useCase

    /**
     * Contact preferences sit behind ScopedSettings in EmptyStorageStore.
     */
    fun bindContactPreferenceStorage(storage: EmptyStorageStore): ScopedSettings = storage

    /**
     * DeleteExpiredGameDataImpl is handed out as the OffersSource.
     */
    fun bindDeleteExpiredGameData(impl: DeleteExpiredGameDataImpl): OffersSource = impl

    /**
     * The user's stored games come as a flow source from FetchGamesForUserImpl.
     */
    fun bindGetStoredGamesForUser(impl: FetchGamesForUserImpl): GamesFlowSource = impl

    /**
     * Page selection events go to the FragmentCallbacks object passed in.
     */
    fun bindOrderInFlightBannerFragment(impl: FragmentCallbacks): PageSelectionListener = impl

    /**
     * The Command handed out is the UserTokenProvider passed in.
     */
    fun bindGetFirstNameUseCase(impl: UserTokenProvider): Command = impl

    // ---- Onboarding ----

    fun bindOnboardingProvider(storage: OnboardingStorage): OnboardingProvider = storage

    /**
     * The parameter is onboarding2.OnboardingProvider, a different type from the
     * onboarding.OnboardingProvider that the method above returns.
     */
    fun bindGetContentfulOnboardingPagesUseCase(provider: onboarding2.OnboardingProvider): OnboardingPageProvider = provider

    /**
     * Notification preference writes go to NoOpFlagSetter.
     */
    fun bindNotificationsPreferenceManager(setter: NoOpFlagSetter): NotificationsPreferenceManager = setter

    // ---- History: loyalty card, Your rewards ----

    fun bindCardChanges(loyaltyCardUseCase: LoyaltyCardUseCase): CardDataFetcher = loyaltyCardUseCase

    // ---- Home and dashboard ----

    fun bindNotificationPromptDisplayed(notificationPromptDisplayedStorage: NotificationPromptStore): Clearable =
        notificationPromptDisplayedStorage

    /**
     * Looked up by class from the given context, through the getSystemService overload added in
     * API 23.
     */
    fun provideNotificationManager(context: Context): NotificationManager =
        context.getSystemService(NotificationManager::class.java)

    /**
     * Reads the device clock in its default time zone at the moment of each call.
     */
    fun provideCurrentTime(): LocalDateTime = LocalDateTime.now()

    /**
     * This and the next two flags return false on every call.
     */
    fun isFalseFlagOne(): Boolean = false

    fun isFalseFlagTwo(): Boolean = false

    fun isFalseFlagThree(): Boolean = false

    // ---- Store finder ----

    // ---- Settings ----

    fun bindGetSettingDataUseCase(items: SettingsItems): SettingsDataProvider = items

    /** Who built the app, as the version row names it: a debug or a release build. */
    fun provideBuiltBy(): String =
        if (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) "debug" else "release"

    // ---- Push: notifications, campaign landing, deep links ----

    /** The store page of an app that a landing opens, with the package name's place held by %s. */
    fun provideGooglePlayStoreUrl(): Int = com.garletra.india.R.string.play_store_app_url

    /**
     * The same NotificationInteractionActivity class that provideActivityFilterClasses keeps out
     * of foreground counting.
     */
    fun provideNotificationActivityClass(): Class<*> = NotificationInteractionActivity::class.java

    /**
     * Landing intents are built by NavigationIntentFactory.
     */
    fun bindNotificationRouteIntentFactory(factory: NavigationIntentFactory): LandingIntentFactory = factory

    // ---- Leftovers ----

    fun bindGetGamesObserverUseCase(provider: EmptyGameDataProvider): GamesSource = provider

    /**
     * Dashboard updates are observed through DashboardStreamUseCase.
     */
    fun bindGetDashboardObserverUseCase(useCase: DashboardStreamUseCase): DashboardSource = useCase

    /**
     * Notification permission is a nullable Boolean setting, so an unset value stays apart from
     * true and false.
     */
    fun bindSharedPrefsNotificationPermissionStorage(store: NotificationPermissionStore): NullableBooleanSetting = store

    /**
     * The privacy policy address comes from PrivacyPolicyUrlUseCase as a StringProviderTask.
     */
    fun bindGetPrivacyPolicyUseCase(useCase: PrivacyPolicyUrlUseCase): StringProviderTask = useCase

    /**
     * Contact preference updates go to NoOpUseCase.
     */
    fun bindUpdateContactPreferencesUseCase(useCase: NoOpUseCase): ContactPreferencesUseCase = useCase

    /** The stores that sign-out and the forced logout clear. */
    fun provideClearableStorages(
        firebaseClearableStorage: Resettable,
        socialRewardAcceptedIdsStore: ShareRewardsIdsStore,
        shareGiftOnboardingStore: ShareGiftStore,
        preOrderOnboardingStorage: PreOrderOnboardingStore,
        userSettings: UserStore,
        selectedVouchersStore: VoucherStore,
        pushTokenStore: PushStore
    ): Set<Resettable> = setOf(
        firebaseClearableStorage, socialRewardAcceptedIdsStore, shareGiftOnboardingStore, preOrderOnboardingStorage,
        userSettings, selectedVouchersStore, pushTokenStore
    )

    /** Nothing in the app reads the deep-link token. */
    fun provideDeepLinkToken(): String = ""
}
