/*
 * Gathers the app-wide bindings. Each bind method hands back the object it is given, typed as the
 * interface its callers ask for, so a request for that interface gets that implementation
 * unwrapped. Each provide method builds or looks up a platform object, a string or a resource id.
 * Nothing here caches, so whether callers share one instance depends on how the factories call
 * these methods. Only provideVersionName reads the constructor's context; the other providers use
 * the context passed to them.
 */
package app.di

import contactpreferences.ContactPreferencesRepository
import placeholder.EmptyContactPreferencesRepository
import app.callbacks.Condition
import app.contactless.IsContactlessExpressEnabledUseCaseImpl
import app.offers4.GetObnoTiaUseCase
import app.usecase2.FlowUseCase
import card.CardRefresher
import card.source.CardRefreshSource
import androidx.work.WorkManager
import app.callbacks.PageSelectionListener
import app.dashboard.DeliveryCardStateProvider
import app.dashboard.source.DashboardCardsProvider
import app.deeplink.DeepLinkResolver
import app.di.third.WorkInfoStateMapper
import app.games.fetch.FetchGamesForUserImpl as FetchGamesNowImpl
import app.loyalty.source.OffersListSource
import app.settings.GenericPopupHandler
import app.state2.PopupPresenter
import cache.StringValueCache
import dashboard2.WorkInfoMapper
import app.obnotia.repo.ObnoTiaRepoImpl
import app.offers.ObnoTiaRepository
import app.offers4.RequestRefreshOffersUseCaseImpl
import app.referral.ReferralCodeUseCase
import app.usecase2.RefreshVouchersUseCase
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import referral.ReferralCodeAction
import android.content.Context
import android.content.SharedPreferences
import app.actionsource.ActionSource
import app.args.factory.NoOpContentfulVaultSync
import app.campaign.IntentMapper
import app.completion.CompleteUseCase
import app.config.RemoteAppConfigRepository
import app.domain.factory.ContentfulSyncRunner
import app.domain.failure.FailureProvider
import app.error.SettingListener
import app.network.session.GlobalErrorDisplayHelper
import app.network.session.GlobalErrorDisplayManager
import app.network.session.GlobalErrorHandler
import app.network.session.GlobalErrorHandlerImpl
import app.errors.ErrorDialogFactory
import app.network.session.GlobalErrorHandlerFactory
import app.push.FcmTokenStore
import app.push.FcmTokenStoreImpl
import app.push.FirebaseRepository
import app.push.FirebaseRepositoryImpl
import app.schedulers.DefaultSchedulerProvider
import app.schedulers.SchedulerProvider
import app.settings3.AuthPreferences
import app.settings3.BooleanSetting
import app.settings3.ContentTokenHolder
import app.settings3.FlagListener
import app.flags.FlagSetter
import app.share.ShareCodeListener
import app.storage.DevSettingsStore
import app.storage.OnboardingStore
import app.storage.TokenStore
import app.tasks.NamedValue
import com.google.firebase.crashlytics.FirebaseCrashlytics
import costa.action.Action
import session.FirebaseLinkResolver
import usecase.RefreshUserMetaDataUseCase

/**
 * The app-wide bindings that the Provide*Factory classes in this package call. Each part adds the
 * methods its factories call, in its own section.
 */
internal class AppModule(private val context: Context) {

    // ---- Start: app, remote config, session, sign-in, splash ----

    fun bindAuthTokenRepository(tokenRepository: TokenStore): ContentTokenHolder = tokenRepository

    /**
     * Opens the private preferences file named token_preferences. The platform returns the same
     * instance for the same name, so every caller shares its values.
     */
    fun provideTokenPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("token_preferences", Context.MODE_PRIVATE)

    /**
     * A RemoteAppConfigRepository is handed out as is wherever a FailureProvider is asked for.
     */
    fun bindFirebaseConfigManager(impl: RemoteAppConfigRepository): FailureProvider = impl

    /**
     * getInstance returns the process-wide Crashlytics object, so repeated calls give the same
     * instance.
     */
    fun provideCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Callers that ask for a SchedulerProvider get the DefaultSchedulerProvider passed in.
     */
    fun bindSchedulersProvider(impl: DefaultSchedulerProvider): SchedulerProvider = impl

    /**
     * The FirebaseLinkResolver given here serves as the IntentMapper.
     */
    fun bindDynamicLinkHandler(impl: FirebaseLinkResolver): IntentMapper = impl

    /**
     * The same ShareCodeListener object is returned as the SettingListener.
     */
    fun bindAcceptRewardVouchersWorkManager(impl: ShareCodeListener): SettingListener = impl

    fun bindRefreshUserMetaDataUseCase(impl: CompleteUseCase): RefreshUserMetaDataUseCase = impl

    /**
     * Looks up the app's own package with no flags, so the lookup finds the running app. orEmpty
     * turns a missing versionName into an empty string, so this never returns null.
     */
    fun provideVersionName(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    /**
     * Binds the app.push FcmTokenStore. A different type with the same simple name, from
     * app.storage, is bound at bindFirebaseTokenStore, so keep the two apart when editing.
     */
    fun bindFcmTokenRepository(fcmTokenRepository: FcmTokenStoreImpl): FcmTokenStore = fcmTokenRepository

    fun bindDataRepository(repositoryImpl: FirebaseRepositoryImpl): FirebaseRepository = repositoryImpl

    /**
     * The app.storage type is written out in full because the imported name FcmTokenStore refers
     * to the app.push type.
     */
    fun bindFirebaseTokenStore(impl: app.storage.FcmTokenStore): NamedValue = impl

    // ---- Network ----

    fun bindGlobalErrorHandler(impl: GlobalErrorHandlerImpl): GlobalErrorHandler = impl

    /**
     * GlobalErrorDisplayManager shows each GlobalError as a dialog with one closing button; this
     * makes it the helper that displays errors.
     */
    fun bindGlobalErrorDisplayManager(impl: GlobalErrorDisplayManager): GlobalErrorDisplayHelper = impl
    // ---- Start: welcome ----

    fun bindBeansOnboardingStorage(store: OnboardingStore): BooleanSetting = store

    /**
     * An ActionSource is offered wherever an Action is asked for.
     */
    fun bindIsDevSettingsButtonEnabledUseCase(impl: ActionSource): Action = impl

    /**
     * ErrorDialogFactory is the factory that gives each screen's FragmentManager its
     * ErrorListener.
     */
    fun bindGlobalErrorHandlerFragmentFactory(fragmentFactory: ErrorDialogFactory): GlobalErrorHandlerFactory =
        fragmentFactory

    // ---- Content: Contentful client, Vault sync, markets ----

    fun bindPrepareGameSchemeDataUseCase(impl: NoOpContentfulVaultSync): ContentfulSyncRunner = impl

    /**
     * DevSettingsStore is returned as the AuthPreferences that callers read.
     */
    fun bindDeveloperSettingsStorage(impl: DevSettingsStore): AuthPreferences = impl
    // ---- Store finder ----

    /** Where a denied location permission is recorded. */
    fun bindHasDeniedLocationPermissionStorage(impl: FlagSetter): FlagListener = impl

    /** The Places key the store finder's search box is started with. */
    fun provideGoogleMapsKey(): Int = com.garletra.india.R.string.google_maps_key
    // ---- Offers: rewards tab, QR code screen ----

    fun bindObnoTiaRepo(impl: ObnoTiaRepoImpl): ObnoTiaRepository = impl

    /**
     * GetObnoTiaUseCase is returned unchanged as the FlowUseCase.
     */
    fun bindGetStoredOffersFlowUseCase(impl: GetObnoTiaUseCase): FlowUseCase = impl

    /**
     * RequestRefreshOffersUseCaseImpl answers requests for a RefreshVouchersUseCase.
     */
    fun bindRequestRefreshOffersUseCase(impl: RequestRefreshOffersUseCaseImpl): RefreshVouchersUseCase = impl

    /**
     * The ReferralCodeUseCase passed in is the ReferralCodeAction.
     */
    fun bindAcceptTermsAndCheckPromoterCodeUseCase(useCase: ReferralCodeUseCase): ReferralCodeAction = useCase

    /**
     * Glide.with ties the RequestManager to the lifecycle of the context given. An activity's
     * context stops its loads when that activity is destroyed; the application context keeps them
     * for the whole process.
     */
    fun provideGlideRequestManager(context: Context): RequestManager = Glide.with(context)
    // ---- Home: the tab shell and the dashboard ----

    fun provideWorkManager(context: Context): WorkManager = WorkManager.getInstance(context)

    /** The unique name of the work that accepts reward vouchers, which the dashboard follows. */
    fun provideAcceptRewardVouchersWorkerName(): String = "AcceptRewardVouchersWorker"

    /**
     * WorkInfoStateMapper is handed out as the WorkInfoMapper.
     */
    fun bindAcceptRewardsWorkResultsHandler(impl: WorkInfoStateMapper): WorkInfoMapper = impl

    /**
     * GenericPopupHandler serves as the PopupPresenter.
     */
    fun bindGenericDialogFragmentFactory(impl: GenericPopupHandler): PopupPresenter = impl

    /**
     * DeepLinkResolver is the object returned for a StringValueCache.
     */
    fun bindMapper(impl: DeepLinkResolver): StringValueCache = impl

    /**
     * The aliased FetchGamesNowImpl import is the FetchGamesForUserImpl class; it is bound here as
     * the OffersListSource.
     */
    fun bindFetchGamesForUser(impl: FetchGamesNowImpl): OffersListSource = impl

    /**
     * DeliveryCardStateProvider answers requests for a DashboardCardsProvider.
     */
    fun bindScanOptionsFactory(impl: DeliveryCardStateProvider): DashboardCardsProvider = impl

    /**
     * IsContactlessExpressEnabledUseCaseImpl is returned as the Condition.
     */
    fun bindIsContactlessExpressEnabledUseCase(impl: IsContactlessExpressEnabledUseCaseImpl): Condition = impl

    // ---- History: loyalty card ----

    fun bindRefreshCard(cardRefreshSource: CardRefreshSource): CardRefresher = cardRefreshSource

    // ---- Push: notifications ----

    fun provideNotificationIconRes(): Int = com.garletra.india.R.drawable.notification_icon

    // ---- Leftovers ----

    fun bindRequestMarketingPreferencesUseCase(impl: EmptyContactPreferencesRepository): ContactPreferencesRepository = impl
}
