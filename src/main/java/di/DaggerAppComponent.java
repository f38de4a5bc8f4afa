/*
 * Builds the app's object graph by hand out of javax.inject Providers. The constructor runs the
 * section initializers, and each assigns its fields. Most providers read other sections' fields
 * inside lambdas, so those fields resolve at the first get rather than at assignment.
 * inject(InternationalApp) then builds the dispatching injector, publishes it through
 * ComponentHolder and sets the application's fields. Each later screen injection reads the shared
 * providers and gets a ViewModelFactory over a freshly built map.
 */
package di;

import enrollment.EnrollProgrammeApiRepositoryImpl;
import app.di.CardDataFetcherFactory;
import app.di.PelreMexActivitySubcomponent;
import app.di.ProvideCardRefresherFactory;
import app.domain.usecase.NoOrdersHistoryUseCase;
import app.flow.ZeroFlowUseCase;
import app.loyalty.di.LoyaltyModule;
import app.loyalty.mapper.BeansToStringMapper;
import app.loyalty.mapper.CardDataToEntityMapper;
import app.loyalty.mapper.CardEntityToDataMapper;
import app.loyalty.mapper.StringToBeansMapper;
import app.loyalty.refresh.ForceRefreshCardUseCaseImpl;
import app.loyalty2.LoyaltyCardRepository;
import app.mappers.BeansSizeToListMapper;
import app.pointshistory.BeansFormatter;
import app.pointshistory.FreeDrinksFormatter;
import app.pointshistory.IconDrawableResMapper;
import app.pointshistory.PointsFormatter;
import app.pointshistory.TimeAgoFormatter;
import app.pointshistory.TransactionLabelMapper;
import app.pointshistory.TransactionListMapper;
import app.pointshistory.TransactionToBoldTextMapper;
import app.pointshistory.TransactionToHistoryItemMapper;
import app.pointshistory.TransactionToPointsHistoryItemMapper;
import app.pointshistory.TransactionToSectionMapper;
import app.pointshistory.TransactionToSimpleItemMapper;
import app.rewards.history.RewardsHistoryAdapter;
import app.rewards.history.RewardsHistoryFragment;
import app.rewards.history.TransactionsViewModel;
import app.rewards.motivation.MotivationalHeaderViewModelFactory;
import app.rewards2.RewardsTransactionsRepository;
import app.state.OrderHistoryAdapter;
import app.state.OrderHistoryFragment;
import app.state.OrderHistoryViewModel;
import app.state2.ActionScheduler;
import app.stub.EmptyCall;
import app.usecase.GetBeansUseCase;
import app.usecases.AmountOfBeansUseCase;
import app.usecases.BooleanConfigUseCase;
import app.usecases.GetTransactionHistoryInfoTextUseCaseImpl;
import card.CardDataFetcher;
import card.CardRefresher;
import card.source.CardRefreshSource;
import enrollment.LoyaltyService;
import loyalty.TransactionsRepository;
import loyaltycard.LoyaltyCardUseCaseFactory;
import uk.co.renmerex.yourrewardsmodule.ui.PelreMexNavigator;
import rewards.FilterValidTransactionsUseCase;
import rewards.transactions.BeansToPointListMapper;
import rewards.transactions.BeansTypeToTransactionTypeMapper;
import rewards.transactions.BonusBeansToTransactionMapper;
import rewards.transactions.EarnedBeansAndRedeemedVouchersMapper;
import rewards.transactions.RewardHistoryToTransactionsMapper;
import rewards.transactions.VoucherRedeemedToUsedVoucherMapper;
import rewards.transactions.VouchersToTransactionMapper;
import rewards.ui.MotivationalTextFactory;
import rewards.ui.PelreMexFragment;
import rewards.updates.GetLastRewardsUpdateTimeUseCase;
import uk.co.renmerex.internationalapp.data.loyalty.cache.database.LoyaltyDatabase;
import uk.co.renmerex.yourrewardsmodule.ui.PelreMexActivity;
import android.app.NotificationManager;
import app.cex.CexTypeProvider;
import app.customtabs.CustomTabsWarmer;
import app.di.ChannelFactory;
import app.di.ClockProviderFactory;
import app.di.FirebaseStorageProviderFactory;
import app.di.FreeDrinksAndBirthdayUseCaseFactory;
import app.di.LimitFactory;
import app.di.OfferFactory;
import app.di.OfferIconRendererProviderFactory;
import app.di.OffersAboutSubcomponent;
import app.di.OffersEnabledUseCaseFactory;
import app.di.OrderFactory;
import app.di.PreferenceFactory;
import app.di.ProvideGlideRequestManagerFactory;
import app.di.ProvideObnoTiaRepositoryFactory;
import app.di.ProvideReferralCodeActionFactory;
import app.di.ProvideRefreshVouchersUseCaseFactory;
import app.di.QRCodeActivitySubcomponent;
import app.di.QrCodeContentSourceProviderFactory;
import app.di.RegionHolderProviderFactory;
import app.di.StatusFactory;
import app.di.StorageModule;
import app.di.StoredActiveOffersSourceProviderFactory;
import app.di.VoucherRemoverProviderFactory;
import app.di.VoucherSubmitterProviderFactory;
import app.di.context.ResourceStrings;
import app.di.factories.ExpiresWithinWeek;
import app.di.factories.IconImageMapper;
import app.di.PrivacyPolicyUseCaseProviderFactory;
import app.errors.ErrorDialogFactory;
import app.features.factory.ModelFactory;
import app.features.factory.QRCodeModuleFactory;
import app.formatting.ActiveTimeFormatter;
import app.formatting.NotificationChannelFormatter;
import app.json.MoshiJsonConverter;
import app.network.session.GlobalErrorDisplayManager;
import app.network.session.GlobalErrorHandlerImpl;
import app.obnotia.repo.ObnoTiaRepoImpl;
import app.offericons.OfferIconRenderer;
import app.offers.ObnoTiaRepository;
import app.offers2.OffersApiImpl;
import app.offers2.OffersService;
import app.offers3.RewardsAboutViewModelFactory;
import app.offers3.YourOffersViewModelFactory;
import app.offers4.AcceptRewardVoucherUseCase;
import app.offers4.ActiveTimeChecker;
import app.offers4.ChannelValidityChecker;
import app.offers4.GetShareRewardsDynamicLinkUseCase;
import app.offers4.GetObnoTiaUseCase;
import app.di.ProvideFlowUseCaseFactory;
import app.usecase2.FlowUseCase;
import app.offers4.GetYourOffersItemsFlowUseCase;
import app.di.CoffeeClubApiProviderFactory;
import session.NoOpDynamicLinkRepository;
import app.offers4.LastTimeOffersViewedUpdater;
import app.offers4.LocationValidityChecker;
import app.offers4.RequestRefreshOffersUseCaseImpl;
import app.offers4.RewardSelectionFilter;
import app.offers4.SharableVoucherSelector;
import app.offers4.ShareRewardsAndFetchReferralAndShareCodesUseCase;
import app.offers4.ShareTextsMapper;
import app.offers4.StoreOffersLoader;
import app.offers4.VoucherListSorter;
import app.offers4.VoucherRefreshUseCase;
import app.offers4.VoucherVisibilityChecker;
import app.offers4.YourOffersItemFilter;
import app.offers4.YourOffersSelectionFilter;
import app.offers5.DensitySelector;
import app.offers5.OfferImageReference;
import app.offers6.CexImageLoader;
import app.offers6.CexRewardsToYourOffersItemsMapper;
import app.offers6.GetCexRewardUseCaseImpl;
import app.offers6.NoOpVoucherHandler;
import app.offers6.SharedPrefsVouchersSaver;
import app.onboarding.HomeRewardsFragmentInjector;
import app.onboarding.YourOffersItemAdapter;
import app.auth.TokenInterceptor;
import app.referral.ReferralCodeUseCase;
import app.settings.BaseUrls;
import app.storage.LastOffersTimeStore;
import app.storage.ShareGiftStore;
import app.storage.ShareRewardsIdsStore;
import app.storage.ShareRewardsPopupStore;
import app.storage.VoucherStorage;
import app.storage.VoucherStore;
import app.tasks.StringLookupTask;
import app.time.SystemClock;
import app.usecase2.RefreshVouchersUseCase;
import app.usecases.GetRewardsAboutTextUseCaseImpl;
import app.usecases.GetRewardsClaimTextUseCaseImpl;
import app.usecases.IntConfigUseCase;
import app.usecases.RewardsTermsUrlUseCase;
import app.voucher.CexOfferVoucherMapper;
import app.voucher.DisabledFeatureUseCase;
import app.voucher.EmptyOfferEventsUseCase;
import app.voucher.StoredActiveOffersUseCase;
import app.voucher.StoredOfferToActiveOfferMapper;
import app.voucher.VoucherCodeReferenceUseCase;
import app.vouchers.VoucherSource;
import buildinfo.BuildIdHasher;
import colors.ColorProvider;
import datetime.Clock;
import formatting.PngFormatter;
import formatting2.QuantityFormatter;
import obnotia.AcceptVouchersRequestMapper;
import obnotia.ErrorMessageMapper;
import obnotia.ItemListMapper;
import obnotia.OfferDetailsItemsMapper;
import obnotia.OfferItemMapper;
import obnotia.ThrowableToErrorMapper;
import obnotia.VoucherSectionsMapper;
import obnotia.VoucherShareRequestMapper;
import obnotia.VoucherSubtitleMapper;
import obnotia.VoucherToOfferItemMapper;
import obnotia.VouchersTitleMapper;
import offers.ActiveOffersAdapter;
import offers.OffersViewModelFactory;
import offers.QrCodeGenerator;
import okhttp3.OkHttpClient;
import region.RegionHolder;
import requester.PermissionRequesterImpl;
import rules.always.AlwaysTrue;
import store2.ApiErrorParser;
import uk.co.renmerex.offersmodule.offers.HomeRewardsFragment;
import uk.co.renmerex.offersmodule.offersabout.OffersAboutActivity;
import uk.co.renmerex.qrcodemodule.QRCodeActivity;

import adobe.AdobeActivityLifecycle;
import analytics.CompositeAnalyticsTracker;
import analytics.UxAnalytics;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.lifecycle.ViewModel;
import app.activity.factory.ActivityArrayFactory;
import app.activity.factory.ActivityStartStopCounter;
import app.analytics3.UxCamAnalytics;
import app.args.factory.ContentfulConfigProvider;
import app.args.factory.EmptyFactory;
import app.args.factory.StringArgFactory;
import app.auth.UnauthorizedErrors;
import app.auth.b2c.AuthCallbackFactory;
import app.auth.b2c.AzureAuthManager;
import app.auth.b2c.AzureB2CImpl;
import app.auth.b2c.B2cConfig;
import app.auth.b2c.RawAuthConfigResSource;
import app.auth.b2c.SilentTokenRefresher;
import app.campaign.IntentMapper;
import app.completion.CompleteUseCase;
import app.config.RemoteAppConfigRepository;
import app.content.ContentfulModule;
import app.content.repository.CmsRepositoryFactory;
import app.contentful.ContentfulSyncRequester;
import app.contentful.storage.SyncDataStore;
import app.dashboard.source.DashboardSource;
import app.di.ActivityArrayProviderFactory;
import app.di.AppBindingsModule;
import app.di.AppComponent;
import app.di.AppModule;
import app.di.B2cConfigProviderFactory;
import app.di.CardNumberSettingFactory;
import app.di.ContentfulConfigProviderFactory;
import app.di.ContentfulStorageProviderFactory;
import app.di.ContextProviderFactory;
import app.di.CoroutineContextProviderFactory;
import app.di.IntProviderFactory;
import app.di.IntegerSettingProviderFactory;
import app.di.LinkFactory;
import app.di.PreferencesProviderFactory;
import app.di.PriceFactory;
import app.di.ProductFactory;
import app.di.ProvideAuthPreferencesFactory;
import app.di.ProvideContentTokenHolderFactory;
import app.di.ProvideContentfulSyncRunnerFactory;
import app.di.ProvideCrashlyticsFactory;
import app.di.ProvideFailureProviderFactory;
import app.di.ProvideFcmTokenRepositoryFactory;
import app.di.ProvideFirebaseRepositoryFactory;
import app.di.ProvideIntentMapperFactory;
import app.di.ProvideNamedValueFactory;
import app.di.ProvideRefreshUserMetaDataUseCaseFactory;
import app.di.ProvideSchedulerProviderFactory;
import app.di.ProvideSettingListenerFactory;
import app.di.ProvideSharedPreferencesFactory;
import app.di.RemoteConfigDefaults;
import app.di.SplashActivitySubcomponent;
import app.di.SupportFactory;
import app.di.TextFactory;
import app.di.TimestampFactory;
import app.di.UxAnalyticsProviderFactory;
import app.di.VersionFactory;
import app.di.WelcomeActivitySubcomponent;
import app.di.DevSettingsSubcomponent;
import app.di.ForceUpdateSubcomponent;
import app.di.StringSettingProviderFactory;
import app.di.BasketFactory;
import app.di.CountFactory;
import app.di.FeatureFlagUseCaseProviderFactory;
import app.di.ProvideActionFactory;
import app.di.ProvideBooleanSettingFactory;
import app.di.ProvideGlobalErrorHandlerFactoryFactory;
import app.di.StringProviderFactory2;
import app.actionsource.ActionSource;
import app.devsettings.DeveloperModeCheck;
import app.domain.factory.CacheConfigFactory;
import app.domain.factory.ProviderFactory;
import app.domain.factory.RequestContentfulSyncUseCase;
import app.domain.factory.ServiceFactory;
import app.features.factory.WelcomeModuleFactory;
import app.navigation.ContentfulStorage;
import app.settings3.AuthPreferences;
import app.settings3.BooleanSetting;
import app.storage.DevSettingsStore;
import app.storage.OnboardingStore;
import onboarding.OnboardingPageProvider;
import onboarding.OnboardingProvider;
import onboarding.storage.OnboardingStorage;
import onboarding2.RequestFactory;
import onboarding3.OnboardingPagerFragment;
import onboarding3.OnboardingViewModel;
import onboarding3.PageAdapter;
import app.di.AddressFactory;
import app.di.NotificationPreferenceManagerProviderFactory;
import app.di.OnboardingActivitySubcomponent;
import app.di.OnboardingProviderFactory;
import app.features.factory.OnboardingModuleFactory;
import app.flags2.NoOpFlagSetter;
import app.mapper.NavigationTargetMapper;
import app.storage.NotificationPromptStore;
import uk.co.renmerex.welcomemodule.onboarding.OnboardingActivity;
import uk.co.renmerex.welcomemodule.welcome.WelcomeActivity;
import viewstate.WelcomeViewModel;
import app.di2.NetworkModule;
import app.di.AnalyticsInterceptorProviderFactory;
import app.di.ProvideGlobalErrorDisplayHelperFactory;
import app.di.ProvideGlobalErrorHandlerFactory;
import app.network.AnalyticsInterceptor;
import app.network.ConnectivityChecker;
import app.network.session.GlobalErrorDisplayHelper;
import app.network.session.GlobalErrorHandler;
import app.network.session.GlobalErrorHandlerFactory;
import pelremex.repository.PelreMexRepository;
import pelremex.repository.PelreMexService;
import app.domain.factory.ContentfulSyncRunner;
import app.domain.failure.FailureProvider;
import app.enrollment.EnrollProgrammeUseCase;
import app.error.SettingListener;
import app.features.factory.SplashModuleFactory;
import app.firebase.FirebaseModule;
import app.mapper.CampaignMapper;
import app.mapper.DashboardCardClickActionMapper;
import app.mapper.DashboardCardMapper;
import app.mapper.DashboardCardRecurrenceMapper;
import app.mapper.DashboardCardTypeMapper;
import app.mapper.DashboardMapper;
import app.mapper.DashboardSectionMapper;
import app.mapper.OnboardingMapper;
import app.mapper.OnboardingPageMapper;
import app.market.variant.IndiaMarketConfig;
import app.market.variant.MarketVariantSelector;
import app.market.variant.PolandMarketConfig;
import app.navigation.ContentfulRequestSync;
import app.network.crash.NetworkErrorReporter;
import app.network.crash.NetworkErrorReporterFactory;
import app.onboarding2.FirebaseLocaleTracker;
import app.onboarding2.VaultOnboardingRepository;
import app.push.FcmTokenStore;
import app.push.FcmTokenStoreImpl;
import app.push.FirebaseRepository;
import app.push.FirebaseRepositoryImpl;
import app.remoteconfig.FirebaseRemoteConfigSource;
import app.remoteconfig.RemoteConfigSource;
import app.schedulers.DefaultSchedulerProvider;
import app.schedulers.SchedulerProvider;
import app.settings3.ContentTokenHolder;
import app.settings3.ScopedName;
import app.settings3.StringSetting;
import app.share.ShareCodeListener;
import app.splash.DestinationResolver;
import app.splash.SplashViewModel;
import app.state2.Resettable;
import app.storage.CardNumberStore;
import app.storage.PushStore;
import app.storage.ShareRewardsCodeStore;
import app.storage.TokenStore;
import app.storage.UserStore;
import app.tasks.NamedValue;
import app.updates.UpdateExperienceRepository;
import app.usecases.FcmTokenProvider;
import app.usecases.FetchRemoteConfigUseCaseImpl;
import app.usecases.FlagGateway;
import app.usecases.SyncCustomDefinitionsUseCase;
import app.viewmodel.ViewModelFactory;
import auth.AuthFlow;
import card.CardRemover;
import com.contentful.java.cda.CDAClient;
import com.contentful.vault.Vault;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.Moshi;
import coroutines.CoroutineContextProvider;
import coroutines.CoroutineDispatchers;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import deeplink.AppModuleFactory;
import deeplink.ConfigFactory;
import deeplink.DeeplinkHandler;
import deeplink.DeeplinkRouteStorage;
import deeplink.EngineFactory;
import deeplink.WrapperFactory;
import enrollment.api.EnrollProgrammeApiRepository;
import io.reactivex.Completable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import kotlin.coroutines.Continuation;
import onboarding2.HolderFactory;
import onboarding2.OnboardingUseCase;
import onboarding2.ScopeFactory;
import session.FirebaseLinkResolver;
import session.LogoutCoordinator;
import session.SessionDataClearer;
import storelocator.ContentfulConfig;
import tracking.Link;
import uk.co.renmerex.coremodule.common.moshi.TokenContentAdapter;
import uk.co.renmerex.datamodule.contentful.DashboardEntityFetcher;
import uk.co.renmerex.datamodule.contentful.NotificationLandingFetcher;
import uk.co.renmerex.datamodule.contentful.SyncResultObserver;
import uk.co.renmerex.internationalapp.InternationalApp;
import uk.co.renmerex.welcomemodule.splash.SplashActivity;
import update.experience.UpdateExperienceConfigParser;
import update.experience.UpdateExperienceMapper;
import app.di.BannerFactory;
import app.di.DeviceFactory;
import app.di.ProvideVersionNameFactory;
import app.di.SettingsDataProviderFactory;
import app.features.factory.HomeViewModelFactory;
import app.settings2.SettingsItems;
import app.signout.SignOutUseCase;
import app.usecases.PrivacyPolicyUrlUseCase;
import app.usecases.StringConfigUseCase;
import app.usecases.TermsAndConditionsUrlUseCase;
import app.user.UserTokenProvider;
import settings.SettingsNavigation;
import settings.SettingsViewModel;
import uk.co.renmerex.internationalapp.features.home.HomeActivity;
import uk.co.renmerex.settingsmodule.settings.SettingsFragment;
import app.devsettings2.DashboardRepository;
import app.devsettings2.DashboardViewModel;
import uk.co.renmerex.forceupdatemodule.ForceUpdateActivity;
import uk.co.renmerex.internationalapp.features.settings.DevSettingsActivity;
import update.UpdateViewModelFactory;

import app.di.DefaultDistanceProviderFactory;
import app.di.DoubleProviderFactory;
import app.di.ErrorMapperProviderFactory;
import app.di.GetOrderStoreUseCaseProviderFactory;
import app.di.KeyFactory;
import app.di.LocationPermissionHandlerFactory;
import app.di.LocationSourceFactory;
import app.di.LocationSourceProviderFactory;
import app.di.OrderSheetPresenterProviderFactory;
import app.di.OrderStoreProviderFactory;
import app.di.ProvideFlagListenerFactory;
import app.di.ProvideGoogleMapsKeyFactory;
import app.di.ProvideLocationFactory;
import app.di.ProvideLocationRequestFactory;
import app.di.ProvideLocationUseCaseFactory;
import app.di.StoreDetailsActivitySubcomponent;
import app.di.StoreFinderActivitySubcomponent;
import app.di.StoreFinderModule;
import app.di.StoreFinderRepositoryProviderFactory;
import app.flags.FlagSetter;
import app.icons.LocationSource;
import app.location2.LocationPermissionHandler;
import app.location2.LocationUseCase;
import app.location3.CheckGpsAvailableUseCase;
import app.location3.CheckLocationPermissionGranted;
import app.location3.CheckLocationSettingsEnabled;
import app.location3.LocationSettingsObserverFactory;
import app.location3.OnLocationPermissionGranted;
import app.location3.PermissionsObserverFactory;
import app.location3.RequestLocationPermissions;
import app.store.selection.UnimplementedStoreSelector;
import app.storefinder2.DrivingDistanceFormatter;
import app.storefinder2.NearbyStoresUseCase;
import app.storefinder2.OperatingHoursFormatter;
import app.storefinder2.OrderStoreToRecentStoreItemFactory;
import app.storefinder2.SearchRadiusProvider;
import app.storefinder2.SelectionTypeLabelMapper;
import app.storefinder2.StoreActionButtonsFactory;
import app.storefinder2.StoreAvailabilityMapper;
import app.storefinder2.StoreFinderRepository;
import app.storefinder2.WalkableDistanceFormatter;
import app.storefinder3.RecentStoresAdapter;
import app.storefinder3.StoreDiffCallback2;
import app.storefinder3.StoreFinderFragmentInjector;
import com.google.android.gms.location.LocationRequest;
import costa.storedetails.StoreDetailsViewModel;
import distance.CalculateDistanceInMetersUseCase;
import distance.DrivingDistanceMapper;
import distance.WalkableDistanceMapper;
import error.ThrowableToFailureMapper;
import location.LocationUpdater;
import store2.EmptyOrderStores;
import store2.NearbyStoresRepository;
import storefinder.StoreFinderViewModelFactory;
import storefinder.distance.DurationFormatter;
import storelocator.ContentfulStoreMapper;
import storelocator.StoreLocator;
import uk.co.renmerex.storefindermodule.storedetails.StoreDetailsActivity;
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreFinderActivity;
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreFinderFragment;
/**
 * The app's component, written by hand in the style of Dagger's generated code: providers are
 * chained over the factories in app/di (and the parts' own factories), scoped ones wrapped in
 * DoubleCheck. It injects the Application and hands each activity, fragment and service its
 * injector through the DispatchingAndroidInjector that BaseActivity / BaseFragment use.
 *
 * <p>Each part has its own sections, marked "---- Part":
 * <ul>
 *   <li>bindings: fields and an initialize&lt;Part&gt;() that assigns them from the part's
 *       factories and modules; a part reads another part's providers (declared above its own);</li>
 *   <li>view models: entries in {@link #viewModelProviders()} for the map-based
 *       app.viewmodel.ViewModelFactory that screens get as ViewModelProvider.Factory;</li>
 *   <li>injectors: one map entry per activity, fragment or service in
 *       {@link #injectorFactories()}, and a *SubcomponentFactory / *SubcomponentImpl pair below
 *       that sets the target's fields.</li>
 * </ul>
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept for applicationProvider, which initializeStart wraps with InstanceFactory. Both modules
   * below are also built from it in the constructor.
   */
  private final Application application;

  private final AppModule appModule;

  /**
   * Built in the constructor before any initializer runs, so every section can pass it to the
   * app/di factories.
   */
  private final AppBindingsModule appBindingsModule;

  /**
   * Field initializers run before the constructor body, so this and remoteConfigDefaults exist
   * when the initializers use them. The one instance provides Firebase Analytics, remote config
   * and the storage reference for offer images.
   */
  private final FirebaseModule firebaseModule = new FirebaseModule();

  /**
   * Read only when the remote config is first built, through VersionFactory.proxyProvideVersion.
   */
  private final RemoteConfigDefaults remoteConfigDefaults = new RemoteConfigDefaults();

  // ---- Network ----

  Provider<Moshi> moshiProvider;

  /** The loyalty API's address, a setting (BaseUrls). */
  Provider<BaseUrls> baseUrlsProvider;

  /**
   * Scoped, so one checker serves both the connectivity interceptor and FirebaseRepositoryImpl.
   */
  Provider<ConnectivityChecker> connectivityCheckerProvider;

  /** The one client of the loyalty API: connectivity, crash reporting and auth token interceptors. */
  Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Unscoped: each get builds a new parser over the shared scoped Moshi. The wallet repository,
   * the voucher source and enrolment each take one.
   */
  Provider<ApiErrorParser> apiErrorParserProvider;

  /** Wallet and transactions. */
  Provider<PelreMexRepository> pelreMexRepositoryProvider;

  /** Rewards (vouchers). */
  Provider<OffersService> offersServiceProvider;

  /** The enrolment call after sign-up; see initializeNetwork. */
  Provider<EnrollProgrammeApiRepository> enrollProgrammeApiRepositoryProvider;

  /**
   * Not wrapped in DoubleCheck here. The settings tab, the rewards tab, rewards history, the store
   * finder and the dashboard each read it.
   */
  Provider<GlobalErrorHandler> globalErrorHandlerProvider;

  /**
   * Unscoped: each get wraps a new GlobalErrorDisplayManager.
   */
  Provider<GlobalErrorDisplayHelper> globalErrorDisplayHelperProvider;

  /** The listener each screen shows its non-app errors through (ErrorDialogFactory). */
  Provider<GlobalErrorHandlerFactory> globalErrorHandlerFactoryProvider;

  // ---- Onboarding ----

  /** Whether the beans onboarding has been seen. */
  Provider<BooleanSetting> beansOnboardingStorageProvider;

  /** The CMS's onboarding pages, which sign-in and sign-up open. */
  Provider<OnboardingPageProvider> onboardingPageProviderProvider;

  /** The app's own onboarding pages: beans (until seen), and share and gift. */
  Provider<OnboardingProvider> onboardingProviderProvider;

  // ---- Loyalty card ----

  /** The card refresh that sign-in forces; see initializeLoyaltyCard. */
  Provider<CardRemover> cardRemoverProvider;

  /**
   * Scoped. The card repository and the loyalty data source in the sign-out store set both read
   * this one database.
   */
  Provider<LoyaltyDatabase> loyaltyDatabaseProvider;

  /**
   * Scoped. It holds the mapper pair that turns card data into database entities and back, plus
   * the clock from clockProvider.
   */
  Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider;

  /** Enrolment (POST /loyalty/beans), for the network part's EnrollProgrammeApiRepositoryImpl. */
  Provider<LoyaltyService> loyaltyServiceProvider;

  /** The card from the loyalty API, cached in the Room database. */
  Provider<app.rewards3.PelreMexRepository> cardRepositoryProvider;

  /** The cached card as it changes, for the dashboard and Your rewards. */
  Provider<CardDataFetcher> cardDataFetcherProvider;

  /** Fetches the card again once the cached one has expired, for the dashboard. */
  Provider<CardRefresher> cardRefresherProvider;

  /**
   * Scoped. TransactionsViewModel reads it for the rewards history.
   */
  Provider<TransactionsRepository> transactionsRepositoryProvider;

  // ---- Start: app, analytics, remote config, session, sign-in, splash ----

  Provider<Application> applicationProvider;

  /**
   * Derived from the Application. Store finder, Home and Push pass this field as a Provider object
   * rather than reading it in a lambda, so initializeStart must assign it before those sections
   * run.
   */
  Provider<Context> contextProvider;

  /**
   * Scoped app-wide preferences. The user, push, card number, voucher, onboarding and share stores
   * all sit on this one instance.
   */
  Provider<SharedPreferences> appPreferencesProvider;

  /**
   * A second scoped preferences instance, used here only by TokenStore behind the content token
   * holder.
   */
  Provider<SharedPreferences> tokenPreferencesProvider;

  /**
   * Not wrapped in DoubleCheck. The network error reporter, UxCamAnalytics and the application's
   * firebaseCrashlytics field read it.
   */
  Provider<FirebaseCrashlytics> crashlyticsProvider;

  /**
   * Scoped. The analytics interceptor reads it through a lambda, and the application gets it as
   * crashAnalyticsTracker.
   */
  Provider<NetworkErrorReporter> networkErrorReporterProvider;

  /**
   * Scoped: one SchedulerProvider for the application, sign-in, the session clearer and every view
   * model that takes one.
   */
  Provider<SchedulerProvider> schedulerProvider;

  /**
   * Unscoped factory over CoroutineDispatchers::new. Sign-in, the voucher refresh, the share and
   * accept use cases, and the landing view model read it.
   */
  Provider<CoroutineContextProvider> coroutineContextProvider;

  /**
   * Scoped. Link and the splash's FirebaseLocaleTracker share it.
   */
  Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  Provider<UxCamAnalytics> uxCamAnalyticsProvider;

  /**
   * Built over the scoped UxCamAnalytics. Splash, the QR screen, settings, the store finder and
   * the dashboard receive it.
   */
  Provider<UxAnalytics> uxAnalyticsProvider;

  Provider<Link> linkProvider;

  /**
   * LinkFactory over the scoped Link, so every screen's tracker reports through the same Link
   * object.
   */
  Provider<CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider;

  /**
   * Scoped and built with the version defaults. Both the remote config source and the remote app
   * config repository wrap it.
   */
  Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  /**
   * Scoped. Every config use case built in this class (terms, rewards texts, feature flags, beans
   * limits) reads this one source.
   */
  Provider<RemoteConfigSource> remoteConfigSourceProvider;

  Provider<RemoteAppConfigRepository> remoteAppConfigRepositoryProvider;

  /**
   * Built over the remote app config repository. The application's configManager, the splash, the
   * dashboard and settings read it.
   */
  Provider<FailureProvider> failureProvider;

  Provider<ActivityStartStopCounter> activityStartStopCounterProvider;

  /**
   * Scoped token holder backed by TokenStore on the token preferences. The token interceptor, the
   * refresher, sign-in, the splash and the session clearer share it.
   */
  Provider<ContentTokenHolder> contentTokenHolderProvider;

  /**
   * Scoped, so TokenInterceptor, AzureAuthManager and LogoutCoordinator hold the same instance.
   */
  Provider<UnauthorizedErrors> unauthorizedErrorsProvider;

  Provider<UserStore> userStoreProvider;

  /**
   * Unscoped: each get builds a PushStore over app preferences. This Provider itself is placed in
   * the clearable store set.
   */
  Provider<PushStore> pushStoreProvider;

  /**
   * A CardNumberStore over app preferences. Sign-in, the card refresh, the forced card refresh and
   * the QR code's voucher reference read it.
   */
  Provider<StringSetting> cardNumberSettingProvider;

  /**
   * Not wrapped in DoubleCheck. AzureAuthManager and AzureB2CImpl each get it when they are first
   * built.
   */
  Provider<B2cConfig> b2cConfigProvider;

  /**
   * Scoped, so the token interceptor and sign-in share one refresher.
   */
  Provider<SilentTokenRefresher> silentTokenRefresherProvider;

  /**
   * Combines the stored FCM token with the Firebase repository. Sign-in takes it through
   * FcmTokenProvider, and the messaging service takes the Provider itself.
   */
  Provider<FcmTokenStore> fcmTokenStoreProvider;

  /**
   * Scoped sign-in flow. Welcome, settings and the sign-out use case read the same instance.
   */
  Provider<AuthFlow> authFlowProvider;

  Provider<Set<Resettable>> clearableStoragesProvider;

  /**
   * Unscoped: built for each get over the token holder and the clearable store set. The logout
   * coordinator and the sign-out use case each take one.
   */
  Provider<SessionDataClearer> sessionDataClearerProvider;

  /**
   * Scoped. The application stores it as forceLogout.
   */
  Provider<LogoutCoordinator> logoutCoordinatorProvider;

  Provider<DeeplinkRouteStorage> deeplinkRouteStorageProvider;

  /**
   * Resolves the splash's destination from the scoped deep link route storage.
   */
  Provider<DestinationResolver> destinationResolverProvider;

  /**
   * Maps incoming links through FirebaseLinkResolver. The splash view model reads it.
   */
  Provider<IntentMapper> intentMapperProvider;

  Provider<ScopedName> shareRewardsStorageProvider;

  /**
   * A ShareCodeListener, passed to the splash view model.
   */
  Provider<SettingListener> settingListenerProvider;

  // ---- Content: Contentful client, Vault sync, markets ----

  /** The developer settings: market, Contentful environment and dashboard variant. */
  Provider<AuthPreferences> developerSettingsProvider;

  /** The default dashboard's identifier. */
  Provider<String> dashboardIdProvider;

  /**
   * Unscoped: rebuilt on each get from the developer settings current at that moment. The CDA
   * client, the Vault, the store locator, the store finder's location and key all read it.
   */
  Provider<ContentfulConfig> contentfulConfigProvider;

  /**
   * A new CDA client per get, built from the current config.
   */
  Provider<CDAClient> cdaClientProvider;

  /**
   * A new Vault per get, built from the current config. The dashboard, the onboarding pages and
   * the developer dashboard view model read through one.
   */
  Provider<Vault> vaultProvider;

  /**
   * An unscoped SystemClock. Content passes this field as an object, so initializeLoyaltyCard,
   * which assigns it, must run first.
   */
  Provider<Clock> clockProvider;

  /**
   * A SyncDataStore over app preferences and a Moshi converter. The sync use case's cache config
   * and provider factory read it.
   */
  Provider<ContentfulStorage> contentfulStorageProvider;

  /**
   * The sync request the content sync use case runs. Its existing comment explains why it is
   * rebuilt per sync.
   */
  Provider<ContentfulRequestSync> contentfulRequestSyncProvider;

  /**
   * Welcome, the dashboard and the developer dashboard view model each get one over the same sync
   * request, storage, version and clock.
   */
  Provider<RequestContentfulSyncUseCase> requestContentfulSyncUseCaseProvider;

  /**
   * Built from EmptyFactory; only the dashboard view model reads it.
   */
  Provider<ContentfulSyncRunner> contentfulSyncRunnerProvider;

  /**
   * The dashboard view model reads its sections through this source.
   */
  Provider<DashboardSource> dashboardSourceProvider;

  /**
   * Unscoped: a new fetcher per get. The push section's notification creator reads it.
   */
  Provider<NotificationLandingFetcher> notificationLandingFetcherProvider;

  /** The onboarding pages read from the Vault database. */
  Provider<OnboardingUseCase> onboardingUseCaseProvider;

  // ---- Offers: rewards tab, QR code screen, about offers ----

  Provider<ResourceStrings> resourceStringsProvider;

  /**
   * Built from CexTypeProvider::new. Free drinks formatting, welcome, the rewards tab and Your
   * rewards read it.
   */
  Provider<RegionHolder> regionHolderProvider;

  /**
   * A RewardsTermsUrlUseCase over remote config. The rewards tab, the QR screen and the offers
   * about screen read it.
   */
  Provider<StringLookupTask> rewardsTermsProvider;

  /**
   * Unscoped: each get builds an OffersApiImpl over the offers service and the error parser.
   */
  Provider<VoucherSource> voucherSourceProvider;

  /**
   * Wraps a VoucherStore over app preferences. The voucher saver, the QR reference and the rewards
   * mapper read it.
   */
  Provider<VoucherStorage> voucherStorageProvider;

  /**
   * Scoped voucher repository. Refresh, the stored offers stream, Your offers, the QR screen and
   * the home vouchers all share it.
   */
  Provider<ObnoTiaRepository> obnoTiaRepositoryProvider;

  /**
   * Scoped. Your offers, the QR screen, the dashboard and the motivational header share one
   * refresh use case.
   */
  Provider<RefreshVouchersUseCase> refreshVouchersUseCaseProvider;

  /** The stored offers as a stream, for the home screen's active vouchers. */
  Provider<FlowUseCase> storedOffersFlowUseCaseProvider;

  /**
   * Unscoped: each get builds a new renderer and image loader.
   */
  Provider<OfferIconRenderer> offerIconRendererProvider;

  /**
   * Assisted: see initializeOffers for what one call builds.
   */
  Provider<YourOffersViewModelFactory.Factory> yourOffersViewModelFactoryProvider;

  /**
   * Assisted by the QR code size; the QR code activity receives it.
   */
  Provider<OffersViewModelFactory.OffersViewModelFactoryCreator> offersViewModelFactoryProvider;

  /**
   * A new factory per get for the offers about screen.
   */
  Provider<RewardsAboutViewModelFactory.Factory> rewardsAboutViewModelFactoryProvider;

  // ---- Store finder: location, store finder, store details ----

  Provider<LocationRequest> locationRequestProvider;

  /** Unscoped: the map's location layer and the view model's single fix each get their own. */
  Provider<LocationUpdater> locationUpdaterProvider;

  /**
   * Each get wraps a new LocationUpdater, since that provider is unscoped.
   */
  Provider<LocationSource> userLocationSourceProvider;

  /**
   * Built over the unscoped updater provider. The store finder's view model factory reads it.
   */
  Provider<LocationUseCase> locationUseCaseProvider;

  /**
   * The store finder fragment receives this permission and location settings chain.
   */
  Provider<LocationPermissionHandler> locationPermissionHandlerProvider;

  /**
   * Unscoped here: each get builds a NearbyStoresRepository with a fresh CDA client and config.
   */
  Provider<StoreFinderRepository> storeFinderRepositoryProvider;

  /**
   * Each get returns an assisted factory taking the selection type, the mode and the pre-order
   * flag.
   */
  Provider<StoreFinderViewModelFactory.AssistedFactory> storeFinderViewModelFactoryProvider;

  // ---- Home: the tab shell and the dashboard ----

  Provider<androidx.work.WorkManager> workManagerProvider;

  /**
   * Each get builds a new use case over an AlwaysTrue rule. The QR screen, the home activity and
   * the dashboard read it.
   */
  Provider<app.usecase2.BooleanUseCase> offersEnabledUseCaseProvider;

  // ---- Push: notifications, campaign landing, deep links ----

  /** Builds and posts the notification of each message (CexFirebaseMessagingService). */
  Provider<app.promotion.PromotionalNotificationHandler> promotionalNotificationHandlerProvider;

  /** The back stacks that a notification's tap and a campaign's call to action open. */
  Provider<navigation.NavigationIntentFactory> navigationIntentFactoryProvider;

  /**
   * Order matters only where a field is passed as a Provider object instead of read inside a
   * lambda, since such a field must already be assigned. Start must precede Store finder, Home and
   * Push, which pass contextProvider, and Loyalty card must precede Content, which passes
   * clockProvider. Lambdas read fields at get time, so Network can refer to Start's token holder
   * even though Start runs later.
   */
  private DaggerAppComponent(Application application) {
    this.application = application;
    this.appModule = new AppModule(application);
    this.appBindingsModule = new AppBindingsModule(application);
    initializeNetwork();
    initializeOnboarding();
    initializeLoyaltyCard();
    initializeOffers();
    initializeStart();
    initializeContent();
    initializeStoreFinder();
    initializeHome();
    initializePush();
  }

  /**
   * Callers set the Application on the builder before build. The constructor hands it straight to
   * both modules and to applicationProvider.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // ---- Network ----

  private void initializeNetwork() {
    // Scoped: one Moshi for the API services, the error parser, the loyalty database, the token
    // store and the JSON converters.
    this.moshiProvider = DoubleCheck.provider(NetworkModule.INSTANCE::provideMoshi);
    // Scoped, so BaseUrls is built once, at the first service that needs a base URL, from the app
    // context of that moment.
    this.baseUrlsProvider = DoubleCheck.provider(() -> new BaseUrls(contextProvider.get()));
    this.connectivityCheckerProvider = DoubleCheck.provider(
        () -> NetworkModule.INSTANCE.provideNetworkConnectivityManager(contextProvider.get()));
    // The reporter is read through a lambda because initializeStart assigns
    // networkErrorReporterProvider after this section runs.
    Provider<AnalyticsInterceptor> analyticsInterceptorProvider = AnalyticsInterceptorProviderFactory.create(
        appBindingsModule, () -> networkErrorReporterProvider.get());
    // The token holder, the refresher and the unauthorized errors all come from Start's providers.
    // The lambda defers them until the client is first built.
    Provider<TokenInterceptor> tokenInterceptorProvider = DoubleCheck.provider(() -> new TokenInterceptor(
        contentTokenHolderProvider.get(), silentTokenRefresherProvider.get(), unauthorizedErrorsProvider.get()));
    // The connectivity and analytics interceptors go into the builder, and provideOkHttpClient
    // then receives the token interceptor. Every service built on this client therefore carries
    // all three.
    this.okHttpClientProvider = DoubleCheck.provider(() -> app.network2.NetworkModule.Companion.provideOkHttpClient(
        NetworkModule.INSTANCE.provideHttpClientBuilder(
            NetworkModule.INSTANCE.provideConnectivityInterceptor(connectivityCheckerProvider.get()),
            analyticsInterceptorProvider.get()),
        tokenInterceptorProvider.get()));
    // Local to this section: only pelreMexRepositoryProvider reads the service.
    Provider<PelreMexService> pelreMexServiceProvider = DoubleCheck.provider(
        () -> app.network2.NetworkModule.Companion.providePelreMexService(
            okHttpClientProvider.get(), moshiProvider.get(), baseUrlsProvider.get()));
    this.apiErrorParserProvider = () -> new ApiErrorParser(moshiProvider.get());
    // Scoped. The card repository and the transactions repository in Loyalty card both use this
    // one wallet repository.
    this.pelreMexRepositoryProvider = DoubleCheck.provider(
        () -> new PelreMexRepository(pelreMexServiceProvider.get(), apiErrorParserProvider.get()));
    // Shares the one client, Moshi and base URLs with the wallet service. The voucher source
    // builds its API client on it.
    this.offersServiceProvider = DoubleCheck.provider(
        () -> app.injection.NetworkModule.Companion.provideOffersService$app(
            okHttpClientProvider.get(), moshiProvider.get(), baseUrlsProvider.get()));
    // Not wrapped in DoubleCheck, unlike the error handler factory below.
    // GlobalErrorHandlerImpl::new is passed as the provider it wraps.
    this.globalErrorHandlerProvider = ProvideGlobalErrorHandlerFactory.create(appModule, GlobalErrorHandlerImpl::new);
    this.globalErrorDisplayHelperProvider =
        () -> ProvideGlobalErrorDisplayHelperFactory.provide(appModule, new GlobalErrorDisplayManager());
    // Scoped: one ErrorDialogFactory over the app context serves every screen that reports errors.
    this.globalErrorHandlerFactoryProvider = DoubleCheck.provider(() ->
        ProvideGlobalErrorHandlerFactoryFactory.provide(appModule, new ErrorDialogFactory(contextProvider.get())));
    // Sign-in holds it from the app's start: the loyalty API's client is built when enrolment
    // first runs, so the base URL setting is read then.
    this.enrollProgrammeApiRepositoryProvider = () -> continuation -> new EnrollProgrammeApiRepositoryImpl(
        loyaltyServiceProvider.get(), apiErrorParserProvider.get()).enrollProgramme(continuation);
  }

  // ---- Onboarding ----

  private void initializeOnboarding() {
    // Start's, content's and offers' providers are assigned after this section, so they are read
    // when asked for.
    ContentfulModule contentfulModule = new ContentfulModule();
    // Each get builds an OnboardingStore over the app preferences. Welcome, the onboarding view
    // model and the developer dashboard view model read the beans-seen flag through it.
    this.beansOnboardingStorageProvider =
        ProvideBooleanSettingFactory.create(appModule, () -> new OnboardingStore(appPreferencesProvider.get()));
    // Combines five inputs: the Vault onboarding use case, read through a lambda because Content
    // assigns it later; the new and existing user segments from this section's own
    // ContentfulModule; two mappers; and the beans-seen setting, which is passed as an object
    // since it is assigned just above.
    this.onboardingPageProviderProvider = app.di.ViewModelFactory.create(appBindingsModule, RequestFactory.create(
        () -> onboardingUseCaseProvider.get(),
        contentfulModule::getNewUsersSegment,
        contentfulModule::getExistingUsersSegment,
        NavigationTargetMapper::new,
        onboarding.OnboardingPageMapper::new,
        beansOnboardingStorageProvider));
    // Resource strings come from Offers, which runs after this section. So all three arguments are
    // read when a provider is asked for, not now.
    this.onboardingProviderProvider = OnboardingProviderFactory.create(appBindingsModule, () -> new OnboardingStorage(
        beansOnboardingStorageProvider.get(), resourceStringsProvider.get(), new NavigationTargetMapper()));
  }

  // ---- Loyalty card ----

  private void initializeLoyaltyCard() {
    // Start's providers are assigned after this section, so they are read when asked for.
    this.loyaltyDatabaseProvider = DoubleCheck.provider(() -> LoyaltyModule.LoyaltyModuleProviders
        .provideLoyaltyDatabase(contextProvider.get(), moshiProvider.get()));
    // An unscoped SystemClock. Content passes this field as an object, which is why this section
    // runs before initializeContent.
    this.clockProvider = ClockProviderFactory.create(appBindingsModule, SystemClock::new);
    // The entity mappers translate beans in both directions: BeansToStringMapper sits in the
    // data-to-entity mapper and StringToBeansMapper in the entity-to-data one.
    this.loyaltyCardRepositoryProvider = DoubleCheck.provider(() -> LoyaltyModule.LoyaltyModuleProviders
        .provideLoyaltyRepository(
            loyaltyDatabaseProvider.get(),
            appPreferencesProvider.get(),
            new CardDataToEntityMapper(new BeansToStringMapper()),
            new CardEntityToDataMapper(new StringToBeansMapper()),
            clockProvider.get()));
    // Built on the network section's one OkHttp client, Moshi and base URLs, so enrolment calls
    // carry the same interceptors as the wallet calls.
    this.loyaltyServiceProvider = DoubleCheck.provider(() -> LoyaltyModule.LoyaltyModuleProviders
        .provideLoyaltyService(okHttpClientProvider.get(), moshiProvider.get(), baseUrlsProvider.get()));
    // The wallet calls go through the network part's one client and repository.
    this.cardRepositoryProvider = DoubleCheck.provider(() -> new app.rewards3.PelreMexRepository(
        loyaltyCardRepositoryProvider.get(), pelreMexRepositoryProvider.get(), new BeansSizeToListMapper()));
    // Sign-in is built at the app's start; the refresh it holds builds the loyalty API's client
    // when it first runs, so the base URL setting is read then.
    this.cardRemoverProvider = () -> () -> LoyaltyModule.LoyaltyModuleProviders.bindsForceRefreshCardUseCase(
        new ForceRefreshCardUseCaseImpl(cardRepositoryProvider.get(), cardNumberSettingProvider.get())).execute();
    // cardRepositoryProvider is passed as an object here, so it must be assigned above this line.
    this.cardDataFetcherProvider = CardDataFetcherFactory.create(
        appBindingsModule, LoyaltyCardUseCaseFactory.create(cardRepositoryProvider));
    // Each get builds a CardRefreshSource over the scoped card repository and the stored card
    // number.
    this.cardRefresherProvider = ProvideCardRefresherFactory.create(
        appModule, () -> new CardRefreshSource(cardRepositoryProvider.get(), cardNumberSettingProvider.get()));
    // Scoped: the mapper chain is built once, at the first get, over the network section's wallet
    // repository.
    this.transactionsRepositoryProvider = DoubleCheck.provider(() -> {
      // One point-list mapper serves both the earned beans mapper and the bonus beans mapper.
      BeansToPointListMapper beansToPoints = new BeansToPointListMapper();
      return new RewardsTransactionsRepository(
          new RewardHistoryToTransactionsMapper(
              new EarnedBeansAndRedeemedVouchersMapper(new VoucherRedeemedToUsedVoucherMapper(), beansToPoints),
              new BonusBeansToTransactionMapper(new BeansTypeToTransactionTypeMapper(), beansToPoints),
              new VouchersToTransactionMapper()),
          pelreMexRepositoryProvider.get());
    });
  }

  /** Icon, label and amount of each transaction, under a heading for each day. */
  private TransactionListMapper transactionListMapper() {
    // Built afresh for each TransactionsViewModel. The strings are read once and shared by every
    // formatter and mapper below.
    ResourceStrings strings = resourceStringsProvider.get();
    // One QuantityFormatter serves the beans, points and free drinks formatters. Free drinks also
    // takes the region holder.
    QuantityFormatter quantityFormatter = new QuantityFormatter(strings);
    IconDrawableResMapper iconMapper = new IconDrawableResMapper();
    TransactionLabelMapper labelMapper = new TransactionLabelMapper(strings);
    TransactionToBoldTextMapper amountMapper = new TransactionToBoldTextMapper(
        strings,
        new BeansFormatter(quantityFormatter),
        new PointsFormatter(quantityFormatter),
        new FreeDrinksFormatter(quantityFormatter, regionHolderProvider.get()));
    // The icon, label and amount mappers are shared by the detailed and the simple item mappers,
    // so both kinds of row take their icon, label and amount from the same mappers.
    return new TransactionListMapper(
        new TransactionToPointsHistoryItemMapper(
            new TransactionToHistoryItemMapper(iconMapper, labelMapper, amountMapper),
            new TransactionToSimpleItemMapper(iconMapper, labelMapper, amountMapper)),
        new TransactionToSectionMapper());
  }

  // ---- Start ----

  private void initializeStart() {
    // InstanceFactory returns the same Application on every get.
    this.applicationProvider = InstanceFactory.create(application);
    this.contextProvider = ContextProviderFactory.create(appBindingsModule, applicationProvider);
    // Scoped, so every store over app preferences works on one SharedPreferences instance.
    this.appPreferencesProvider =
        DoubleCheck.provider(PreferencesProviderFactory.create(appBindingsModule, contextProvider));
    this.tokenPreferencesProvider =
        DoubleCheck.provider(ProvideSharedPreferencesFactory.create(appModule, contextProvider));
    this.crashlyticsProvider = ProvideCrashlyticsFactory.create(appModule);
    // Scoped: one reporter over Crashlytics, shared by the analytics interceptor and the
    // application.
    this.networkErrorReporterProvider =
        DoubleCheck.provider(NetworkErrorReporterFactory.create(crashlyticsProvider));
    this.schedulerProvider = DoubleCheck.provider(
        ProvideSchedulerProviderFactory.create(appModule, DefaultSchedulerProvider::new));
    this.coroutineContextProvider =
        CoroutineContextProviderFactory.create(appBindingsModule, CoroutineDispatchers::new);

    // Analytics
    this.firebaseAnalyticsProvider = DoubleCheck.provider(firebaseModule::provideAnalytics);
    // Scoped, so uxAnalyticsProvider and linkProvider share one instance.
    this.uxCamAnalyticsProvider = DoubleCheck.provider(() -> new UxCamAnalytics(
        TextFactory.proxyProvideText(appBindingsModule), crashlyticsProvider.get()));
    this.uxAnalyticsProvider = UxAnalyticsProviderFactory.create(appBindingsModule, uxCamAnalyticsProvider);
    // Link is built over both the Firebase Analytics and the UxCamAnalytics instance. The
    // composite tracker that screens get wraps it.
    this.linkProvider = DoubleCheck.provider(
        () -> new Link(firebaseAnalyticsProvider.get(), uxCamAnalyticsProvider.get()));
    this.compositeAnalyticsTrackerProvider = LinkFactory.create(appBindingsModule, linkProvider);

    // Remote config
    this.firebaseRemoteConfigProvider = DoubleCheck.provider(() -> firebaseModule.provideRemoteConfig(
        VersionFactory.proxyProvideVersion(remoteConfigDefaults)));
    // Wraps the remote config together with an update experience repository built from a mapper
    // and a config parser. Every config use case in this class reads this one source.
    this.remoteConfigSourceProvider = DoubleCheck.provider(() -> new FirebaseRemoteConfigSource(
        firebaseRemoteConfigProvider.get(),
        new UpdateExperienceRepository(
            new UpdateExperienceMapper(
                IntegerSettingProviderFactory.provideIntegerSetting(appBindingsModule),
                IntProviderFactory.provideInt(appBindingsModule)),
            new UpdateExperienceConfigParser())));
    // Scoped over the same FirebaseRemoteConfig and source. The failure provider is built on it.
    this.remoteAppConfigRepositoryProvider = DoubleCheck.provider(() -> new RemoteAppConfigRepository(
        firebaseRemoteConfigProvider.get(), remoteConfigSourceProvider.get()));
    this.failureProvider = ProvideFailureProviderFactory.create(appModule, remoteAppConfigRepositoryProvider);
    // Scoped. The application gets it as activityStartStopCounter.
    this.activityStartStopCounterProvider = DoubleCheck.provider(
        ActivityArrayFactory.create(ActivityArrayProviderFactory.create(appBindingsModule)));

    // Session and sign-in
    this.contentTokenHolderProvider = DoubleCheck.provider(ProvideContentTokenHolderFactory.create(
        appModule,
        () -> new TokenStore(tokenPreferencesProvider.get(), new TokenContentAdapter(moshiProvider.get()))));
    // Scoped. TokenInterceptor, AzureAuthManager and LogoutCoordinator all receive this instance.
    this.unauthorizedErrorsProvider = DoubleCheck.provider(UnauthorizedErrors::new);
    // Unscoped: each get builds a new UserStore over the app preferences. The clearable set below
    // takes this Provider, not an instance.
    this.userStoreProvider = () -> new UserStore(appPreferencesProvider.get());
    this.pushStoreProvider = () -> new PushStore(appPreferencesProvider.get());
    // Each get builds a CardNumberStore over app preferences. The card refresh, the forced refresh
    // and QR code references all read the card number through it.
    this.cardNumberSettingProvider = CardNumberSettingFactory.create(
        appBindingsModule, () -> new CardNumberStore(appPreferencesProvider.get()));
    this.b2cConfigProvider = B2cConfigProviderFactory.create();
    // Scoped, so the token interceptor and sign-in share this refresher. It takes the token holder
    // and unauthorized errors from the same scoped providers.
    this.silentTokenRefresherProvider = DoubleCheck.provider(() -> new AzureAuthManager(
        contextProvider.get(),
        contentTokenHolderProvider.get(),
        unauthorizedErrorsProvider.get(),
        b2cConfigProvider.get(),
        new RawAuthConfigResSource()));
    // Local: the FCM token is kept as a named value in app preferences. The Firebase repository
    // and the token store below both read it.
    Provider<NamedValue> fcmTokenValueProvider = ProvideNamedValueFactory.create(
        appModule, () -> new app.storage.FcmTokenStore(appPreferencesProvider.get()));
    Provider<FirebaseRepository> firebaseRepositoryProvider = ProvideFirebaseRepositoryFactory.create(
        appModule,
        () -> new FirebaseRepositoryImpl(
            contextProvider.get(),
            fcmTokenValueProvider.get(),
            connectivityCheckerProvider.get()));
    // Combines the stored token value with the Firebase repository. Sign-in wraps it in
    // FcmTokenProvider.
    this.fcmTokenStoreProvider = ProvideFcmTokenRepositoryFactory.create(
        appModule,
        () -> new FcmTokenStoreImpl(fcmTokenValueProvider.get(), firebaseRepositoryProvider.get()));
    // Scoped, and first built through logoutCoordinatorProvider in inject. The enrolment
    // repository and card remover it takes build their clients only when they are called.
    this.authFlowProvider = DoubleCheck.provider(() -> new AzureB2CImpl(
        contextProvider.get(),
        userStoreProvider.get(),
        cardNumberSettingProvider.get(),
        contentTokenHolderProvider.get(),
        coroutineContextProvider.get(),
        new EnrollProgrammeUseCase(enrollProgrammeApiRepositoryProvider.get()),
        silentTokenRefresherProvider.get(),
        cardRemoverProvider.get(),
        schedulerProvider.get(),
        new FlagGateway(remoteConfigSourceProvider.get()),
        b2cConfigProvider.get(),
        new AuthCallbackFactory(),
        new FcmTokenProvider(fcmTokenStoreProvider.get()),
        pushStoreProvider.get(),
        new RawAuthConfigResSource()));
    // The stores that sign-out and the forced logout clear.
    this.clearableStoragesProvider = app.di.PluginSetFactory.create(appBindingsModule,
        () -> LoyaltyModule.LoyaltyModuleProviders.provideLoyaltyDataSource(loyaltyDatabaseProvider.get()),
        () -> new ShareRewardsIdsStore(appPreferencesProvider.get()),
        () -> new ShareGiftStore(appPreferencesProvider.get()),
        () -> new app.storage.PreOrderOnboardingStore(appPreferencesProvider.get()),
        userStoreProvider,
        () -> new VoucherStore(appPreferencesProvider.get(), new MoshiJsonConverter(moshiProvider.get())),
        pushStoreProvider);
    // Unscoped: each sign-out or forced logout gets a clearer over the token holder and the store
    // set current at that get.
    this.sessionDataClearerProvider = () -> new SessionDataClearer(
        contentTokenHolderProvider.get(), clearableStoragesProvider.get(), schedulerProvider.get());
    // Scoped: built over the unauthorized errors, a session clearer and sign-in. The application
    // holds it as forceLogout.
    this.logoutCoordinatorProvider = DoubleCheck.provider(() -> new LogoutCoordinator(
        unauthorizedErrorsProvider.get(), sessionDataClearerProvider.get(), authFlowProvider.get()));

    // Splash
    this.deeplinkRouteStorageProvider = DoubleCheck.provider(ConfigFactory.create());
    // Resolves the splash's destination through the scoped route storage. The deep link handler
    // below and LandingViewModel get that same storage.
    this.destinationResolverProvider = ProductFactory.create(
        appBindingsModule, WrapperFactory.create(deeplinkRouteStorageProvider));
    // Local: used only by FirebaseLinkResolver in the intent mapper.
    Provider<DeeplinkHandler> deeplinkHandlerProvider =
        EngineFactory.create(AppModuleFactory.create(), deeplinkRouteStorageProvider);
    this.intentMapperProvider = ProvideIntentMapperFactory.create(
        appModule, () -> new FirebaseLinkResolver(deeplinkHandlerProvider.get()));
    // A ShareRewardsCodeStore over app preferences. The splash view model and the dashboard view
    // model read it.
    this.shareRewardsStorageProvider = PriceFactory.create(
        appBindingsModule, () -> new ShareRewardsCodeStore(appPreferencesProvider.get()));
    this.settingListenerProvider = ProvideSettingListenerFactory.create(appModule, ShareCodeListener::new);
  }

  // ---- Content ----

  private void initializeContent() {
    // A second ContentfulModule, separate from the onboarding section's. dashboardIdProvider calls
    // its getRebrandExperiment on each get.
    ContentfulModule contentfulModule = new ContentfulModule();
    this.dashboardIdProvider = contentfulModule::getRebrandExperiment;
    // Each get builds a DevSettingsStore, taking the default dashboard id at that moment.
    this.developerSettingsProvider = ProvideAuthPreferencesFactory.create(
        appModule, () -> new DevSettingsStore(appPreferencesProvider.get(), dashboardIdProvider.get()));
    // Nothing here is scoped: each config, client and Vault is built from the developer settings
    // as they are when it is asked for.
    Provider<ContentfulConfigProvider> setupProvider = () -> contentfulModule.withConfig(
        StringArgFactory.createInstance(developerSettingsProvider.get().getContentfulEnvironment()));
    // Both market configs are built lazily, each from setupProvider and so from the Contentful
    // environment stored at that time. The selector and the developer settings go to the config
    // factory together.
    this.contentfulConfigProvider = ContentfulConfigProviderFactory.create(
        () -> new MarketVariantSelector(
            () -> new IndiaMarketConfig(setupProvider.get()),
            () -> new PolandMarketConfig(setupProvider.get())),
        developerSettingsProvider);
    // A new CDA client per get from the current config. The sync requester, the store locator and
    // the landing fetcher each take one this way.
    this.cdaClientProvider = () -> contentfulModule.createClient(contentfulConfigProvider.get());
    // A new Vault per get from the current config, so each reader follows the market and
    // environment in force when it is built.
    this.vaultProvider = () -> contentfulModule.createVault(contextProvider.get(), contentfulConfigProvider.get());
    // Keeps sync data in app preferences through a Moshi JSON converter.
    this.contentfulStorageProvider = ContentfulStorageProviderFactory.create(
        appBindingsModule,
        () -> new SyncDataStore(
            appPreferencesProvider.get(),
            BasketFactory.proxyProvideBasket(appBindingsModule, new MoshiJsonConverter(moshiProvider.get()))));
    // The requester is built for each sync, so a market or environment picked in the developer
    // settings is what the next sync reads, also for a use case built before the pick.
    this.contentfulRequestSyncProvider = () -> callback -> SupportFactory.proxyProvideSupport(
        appBindingsModule, new ContentfulSyncRequester(cdaClientProvider.get(), vaultProvider.get()))
        .requestSync(callback);
    // One version provider is shared by the cache config and the provider factory.
    Provider<Integer> dbVersionProvider = CountFactory.create(appBindingsModule);
    // Combines the sync request with a cache config over the stored sync data, the database
    // version and a timestamp, plus a second factory over the same storage, clock and version.
    this.requestContentfulSyncUseCaseProvider = app.domain.factory.ServiceFactory.create(
        contentfulRequestSyncProvider,
        CacheConfigFactory.create(
            contentfulStorageProvider, dbVersionProvider, TimestampFactory.create(appBindingsModule)),
        ProviderFactory.create(contentfulStorageProvider, clockProvider, dbVersionProvider),
        clockProvider);
    this.contentfulSyncRunnerProvider =
        ProvideContentfulSyncRunnerFactory.create(appModule, EmptyFactory.create());
    // Unscoped: each dashboard source built gets a new mapper chain.
    Provider<DashboardMapper> dashboardMapperProvider = () -> new DashboardMapper(
        new DashboardSectionMapper(new DashboardCardMapper(
            new DashboardCardRecurrenceMapper(),
            new DashboardCardClickActionMapper(),
            new DashboardCardTypeMapper())));
    // The CMS repository reads the dashboard through a new DashboardEntityFetcher on the current
    // Vault, keyed by the default dashboard id. The developer settings and the mapper go
    // alongside.
    this.dashboardSourceProvider = app.di.ImageFactory.create(appBindingsModule,
        app.content.repository.ServiceFactory.create(
            CmsRepositoryFactory.create(
                () -> new DashboardEntityFetcher(vaultProvider.get()), SyncResultObserver::new, dashboardIdProvider),
            developerSettingsProvider,
            dashboardMapperProvider));
    // Uses the CDA client rather than the Vault, so landing content is fetched from the delivery
    // API instead of the synced database.
    this.notificationLandingFetcherProvider =
        () -> new NotificationLandingFetcher(cdaClientProvider.get(), new CampaignMapper());
    // Onboarding pages come from a VaultOnboardingRepository on a new Vault, mapped by
    // OnboardingMapper over a page mapper.
    this.onboardingUseCaseProvider = HolderFactory.create(
        ScopeFactory.create(() -> new VaultOnboardingRepository(vaultProvider.get())),
        () -> new OnboardingMapper(new OnboardingPageMapper()));
  }

  // ---- Offers ----

  private void initializeOffers() {
    // Unscoped: each get wraps the app context in a new ResourceStrings.
    this.resourceStringsProvider = () -> new ResourceStrings(contextProvider.get());
    this.regionHolderProvider = RegionHolderProviderFactory.create(appBindingsModule, CexTypeProvider::new);
    this.rewardsTermsProvider = () -> new RewardsTermsUrlUseCase(remoteConfigSourceProvider.get());

    // Each get builds an OffersApiImpl over the offers service and error parser, plus an
    // IntConfigUseCase over remote config.
    this.voucherSourceProvider = () -> new OffersApiImpl(
        offersServiceProvider.get(),
        apiErrorParserProvider.get(),
        new IntConfigUseCase(remoteConfigSourceProvider.get()));
    // Wraps its own VoucherStore. The repository below builds another VoucherStore over the same
    // preferences.
    this.voucherStorageProvider = OfferFactory.create(appBindingsModule,
        () -> new VoucherStore(appPreferencesProvider.get(), new MoshiJsonConverter(moshiProvider.get())));
    // Scoped, so the voucher source and the clock are read only once, when the repository is first
    // built.
    this.obnoTiaRepositoryProvider = DoubleCheck.provider(ProvideObnoTiaRepositoryFactory.create(appModule,
        () -> new ObnoTiaRepoImpl(
            new VoucherStore(appPreferencesProvider.get(), new MoshiJsonConverter(moshiProvider.get())),
            new CexOfferVoucherMapper(clockProvider.get()),
            voucherSourceProvider.get())));
    // Scoped. The loader and the refresh use case share the one scoped repository.
    this.refreshVouchersUseCaseProvider = DoubleCheck.provider(ProvideRefreshVouchersUseCaseFactory.create(appModule,
        () -> new RequestRefreshOffersUseCaseImpl(
            clockProvider.get(),
            new StoreOffersLoader(obnoTiaRepositoryProvider.get()),
            new VoucherRefreshUseCase(obnoTiaRepositoryProvider.get()),
            coroutineContextProvider.get())));
    // A new GetObnoTiaUseCase per get over the scoped repository. The dashboard view model reads
    // it.
    this.storedOffersFlowUseCaseProvider = ProvideFlowUseCaseFactory.create(
        appModule, () -> new GetObnoTiaUseCase(obnoTiaRepositoryProvider.get()));
    // A new renderer per get. Images come from a Firebase Storage reference built with a
    // DensitySelector and load through a Glide manager on the app context.
    this.offerIconRendererProvider = () -> OfferIconRendererProviderFactory.provideOfferIconRenderer(
        appBindingsModule,
        new CexImageLoader(
            FirebaseStorageProviderFactory.provideStorage(new StorageModule(), new OfferImageReference(
                firebaseModule.provideStorageReference(), new DensitySelector(contextProvider.get()))),
            ProvideGlideRequestManagerFactory.provide(appModule, contextProvider.get()),
            new BuildIdHasher()));

    // Each get returns an assisted factory. Each call of it, with a setup type and whether the
    // share gift onboarding may show, builds the whole graph below again.
    this.yourOffersViewModelFactoryProvider = () -> (setupType, canShowShareGiftOnboarding) -> {
      // Strings, clock and repository are read once per call and shared by every mapper and use
      // case built in it.
      ResourceStrings strings = resourceStringsProvider.get();
      Clock clock = clockProvider.get();
      ObnoTiaRepository repository = obnoTiaRepositoryProvider.get();
      IconImageMapper iconImageMapper = app.di.factories.UseCaseFactory.newInstance(new PngFormatter());
      ExpiresWithinWeek expiresWithinWeek = new ExpiresWithinWeek(clock);
      // One checker instance goes both to SharableVoucherSelector and straight to the view model
      // factory.
      VoucherVisibilityChecker visibilityChecker = new VoucherVisibilityChecker();
      // This mapper and LastTimeOffersViewedUpdater each wrap their own LastOffersTimeStore over
      // the same app preferences.
      OfferItemMapper offerItemMapper = new OfferItemMapper(strings, iconImageMapper, expiresWithinWeek, clock,
          new VoucherSubtitleMapper(strings),
          ChannelFactory.proxyProvideChannel(appBindingsModule, new LastOffersTimeStore(appPreferencesProvider.get())),
          new ChannelValidityChecker(), new ActiveTimeChecker(), new LocationValidityChecker(),
          new ActiveTimeFormatter(strings), new NotificationChannelFormatter(strings));
      VoucherToOfferItemMapper promotionMapper = new VoucherToOfferItemMapper(strings, iconImageMapper,
          expiresWithinWeek, clock, new ChannelValidityChecker(), new ActiveTimeChecker(),
          new LocationValidityChecker(), new ActiveTimeFormatter(strings), new NotificationChannelFormatter(strings));
      // The share-related parts are wrapped in DoubleCheck.lazy, so each is built at its first use
      // and then reused within this factory. Parts the screen never uses are never built.
      return new YourOffersViewModelFactory(
          new GetYourOffersItemsFlowUseCase(repository, new OfferDetailsItemsMapper.Factory(
              clock, strings, new VoucherSectionsMapper(iconImageMapper, offerItemMapper), promotionMapper)),
          refreshVouchersUseCaseProvider.get(),
          VoucherSubmitterProviderFactory.provideVoucherSubmitter(
              appBindingsModule, new SharedPrefsVouchersSaver(voucherStorageProvider.get())),
          new RewardSelectionFilter(new YourOffersItemFilter(), new YourOffersSelectionFilter()),
          new VoucherListSorter(new ItemListMapper()),
          new LastTimeOffersViewedUpdater(
              ChannelFactory.proxyProvideChannel(appBindingsModule, new LastOffersTimeStore(appPreferencesProvider.get())),
              clock),
          compositeAnalyticsTrackerProvider.get(),
          new ErrorMessageMapper(),
          setupType,
          DoubleCheck.lazy(() -> new ShareRewardsAndFetchReferralAndShareCodesUseCase(repository,
              new VoucherShareRequestMapper(),
              ProvideReferralCodeActionFactory.provide(appModule, new ReferralCodeUseCase()),
              coroutineContextProvider.get())),
          DoubleCheck.lazy(() -> new SharableVoucherSelector(visibilityChecker,
              DoubleCheck.lazy(resourceStringsProvider), DoubleCheck.lazy(compositeAnalyticsTrackerProvider))),
          DoubleCheck.lazy(() -> new GetShareRewardsDynamicLinkUseCase(
              CoffeeClubApiProviderFactory.provideCoffeeClubApi(appBindingsModule, new NoOpDynamicLinkRepository()),
              coroutineContextProvider.get())),
          LimitFactory.proxyProvideLimit(appBindingsModule, new ShareGiftStore(appPreferencesProvider.get())),
          onboardingProviderProvider.get(),
          DoubleCheck.lazy(() -> new ShareTextsMapper(strings, new QuantityFormatter(strings))),
          PreferenceFactory.proxyProvidePreference(
              appBindingsModule, new ShareRewardsPopupStore(appPreferencesProvider.get())),
          new AcceptRewardVoucherUseCase(repository, new AcceptVouchersRequestMapper(), coroutineContextProvider.get()),
          new VoucherRefreshUseCase(repository),
          OrderFactory.proxyProvideOrder(appBindingsModule, new ShareRewardsIdsStore(appPreferencesProvider.get())),
          contextProvider.get().getSystemService(NotificationManager.class),
          new ThrowableToErrorMapper(),
          canShowShareGiftOnboarding,
          visibilityChecker,
          new GetCexRewardUseCaseImpl(voucherSourceProvider.get(),
              new CexRewardsToYourOffersItemsMapper(strings, clock, voucherStorageProvider.get())),
          new ItemListMapper(),
          strings);
    };

    // Each call with a QR code size builds a new view model factory over the shared scoped refresh
    // use case and repository.
    this.offersViewModelFactoryProvider = () -> qrCodeSize -> new OffersViewModelFactory(
        schedulerProvider.get(),
        compositeAnalyticsTrackerProvider.get(),
        new QrCodeGenerator(),
        refreshVouchersUseCaseProvider.get(),
        StoredActiveOffersSourceProviderFactory.provideStoredActiveOffersSource(appBindingsModule,
            new StoredActiveOffersUseCase(obnoTiaRepositoryProvider.get(), new StoredOfferToActiveOfferMapper())),
        offersEnabledUseCaseProvider.get(),
        cardNumberSettingProvider.get(),
        true,
        QrCodeContentSourceProviderFactory.provideQrCodeContentSource(appBindingsModule,
            new VoucherCodeReferenceUseCase(voucherStorageProvider.get(), cardNumberSettingProvider.get())),
        FreeDrinksAndBirthdayUseCaseFactory.provideFreeDrinksAndBirthdayUseCase(
            appBindingsModule, new EmptyOfferEventsUseCase()),
        StatusFactory.proxyProvideStatus(appBindingsModule, new DisabledFeatureUseCase()),
        VoucherRemoverProviderFactory.provideVoucherRemover(appBindingsModule, new NoOpVoucherHandler()),
        false,
        true,
        qrCodeSize);

    // A new Factory per get. The tracker, strings and both text use cases are read then.
    this.rewardsAboutViewModelFactoryProvider = () -> new RewardsAboutViewModelFactory.Factory(
        compositeAnalyticsTrackerProvider.get(),
        resourceStringsProvider.get(),
        new GetRewardsAboutTextUseCaseImpl(remoteConfigSourceProvider.get()),
        new GetRewardsClaimTextUseCaseImpl(remoteConfigSourceProvider.get()));
  }

  // ---- Store finder ----

  private final StoreFinderModule storeFinderModule = new StoreFinderModule();

  /**
   * storeFinderModule is declared after the constructor, but its field initializer runs before the
   * constructor body calls this method, so it is set here.
   */
  private void initializeStoreFinder() {
    this.locationRequestProvider = ProvideLocationRequestFactory.create();
    // contextProvider is passed as an object, so initializeStart must already have run.
    this.locationUpdaterProvider =
        LocationSourceProviderFactory.create(contextProvider, locationRequestProvider);
    this.userLocationSourceProvider =
        () -> LocationSourceFactory.provideLocationSource(locationUpdaterProvider.get());
    this.locationUseCaseProvider = ProvideLocationUseCaseFactory.create(locationUpdaterProvider);
    // The last provider builds one OnLocationPermissionGranted and gives it both to
    // RequestLocationPermissions and to CheckLocationPermissionGranted.
    this.locationPermissionHandlerProvider = LocationPermissionHandlerFactory.create(
        CheckGpsAvailableUseCase::new,
        () -> new LocationSettingsObserverFactory(locationRequestProvider.get()),
        PermissionsObserverFactory::new,
        () -> {
          OnLocationPermissionGranted onGranted = new OnLocationPermissionGranted(new CheckLocationSettingsEnabled());
          return new CheckLocationPermissionGranted(
              new RequestLocationPermissions(
                  onGranted, ProvideFlagListenerFactory.provide(appModule, new FlagSetter())),
              onGranted);
        });
    // Each get builds the repository with a fresh CDA client and Contentful config. The marker
    // drawable goes to the store mapper, and the module's double goes to the locator.
    this.storeFinderRepositoryProvider = StoreFinderRepositoryProviderFactory.create(
        storeFinderModule,
        () -> new NearbyStoresRepository(
            new StoreLocator(
                cdaClientProvider.get(),
                new ContentfulStoreMapper(com.garletra.india.R.drawable.store_map_marker),
                DoubleProviderFactory.provideDouble(storeFinderModule),
                contentfulConfigProvider.get()),
            new app.storefinder.StoreDetailsMapper(new CalculateDistanceInMetersUseCase())));
    // Each call with a selection type, a mode and a pre-order flag builds a new
    // StoreFinderViewModelFactory. The strings and the two distance formatters are built once per
    // call and shared.
    this.storeFinderViewModelFactoryProvider = () -> (selectionType, mode, isPreOrderTimeSelected) -> {
      ResourceStrings strings = resourceStringsProvider.get();
      WalkableDistanceFormatter walkableDistanceFormatter = new WalkableDistanceFormatter(strings);
      DrivingDistanceFormatter drivingDistanceFormatter = new DrivingDistanceFormatter(strings);
      // The driving distance formatter is shared between the recent stores item factory and the
      // store details mapper. The module's double also feeds SearchRadiusProvider.
      return new StoreFinderViewModelFactory(
          ProvideLocationFactory.provide(contentfulConfigProvider.get()),
          compositeAnalyticsTrackerProvider.get(),
          new NearbyStoresUseCase(
              OrderStoreProviderFactory.provideOrderStoreProvider(storeFinderModule, new EmptyOrderStores()),
              new OrderStoreToRecentStoreItemFactory(
                  new CalculateDistanceInMetersUseCase(),
                  new WalkableDistanceMapper(),
                  walkableDistanceFormatter,
                  new DrivingDistanceMapper(),
                  drivingDistanceFormatter)),
          storeFinderRepositoryProvider.get(),
          new SearchRadiusProvider(
              DoubleProviderFactory.provideDouble(storeFinderModule),
              DefaultDistanceProviderFactory.provideDefaultDistance(storeFinderModule)),
          new SelectionTypeLabelMapper(),
          new StoreActionButtonsFactory(),
          locationUseCaseProvider.get(),
          schedulerProvider.get(),
          new storefinder.distance.StoreDetailsMapper(
              new WalkableDistanceMapper(),
              new DrivingDistanceMapper(),
              new DurationFormatter(strings),
              drivingDistanceFormatter,
              strings,
              new StoreAvailabilityMapper(strings, new OperatingHoursFormatter(clockProvider.get()))),
          ErrorMapperProviderFactory.provideErrorMapper(storeFinderModule, new ThrowableToFailureMapper()),
          app.di.ServiceFactory.proxyProvideService(storeFinderModule),
          GetOrderStoreUseCaseProviderFactory.provideGetOrderStoreUseCase(storeFinderModule),
          selectionType,
          mode,
          isPreOrderTimeSelected);
    };
  }

  // ---- Home ----

  private void initializeHome() {
    // contextProvider is passed as an object; initializeStart has run by now.
    this.workManagerProvider = app.di.ProvideWorkManagerFactory.create(appModule, contextProvider);
    this.offersEnabledUseCaseProvider =
        () -> OffersEnabledUseCaseFactory.provideOffersEnabledUseCase(appBindingsModule, new AlwaysTrue());
  }

  // ---- Push ----

  private void initializePush() {
    // Local providers: the notification manager feeds both the channel creator and the poster.
    Provider<NotificationManager> notificationManagerProvider =
        app.di.NotificationManagerFactory.create(appBindingsModule, contextProvider);
    // The notification's tap opens the trampoline activity that the module names.
    Provider<app.factory.NotificationFactory> notificationFactoryProvider =
        app.factory.ContextClassFactory.create(contextProvider, app.di.TypeFactory.create(appBindingsModule));
    Provider<app.factory.NotificationChannelCreator> channelCreatorProvider = app.factory.NotificationManagerFactory
        .create(notificationManagerProvider, app.di.IntProviderFactory.create(appBindingsModule));
    // Each get builds a creator from a Glide manager on the app context, the notification and
    // channel factories, strings, and the landing fetcher.
    Provider<app.promotion.PromotionalNotificationCreator> notificationCreatorProvider =
        () -> new app.promotion.PromotionalNotificationCreator(
            ProvideGlideRequestManagerFactory.provide(appModule, contextProvider.get()),
            notificationFactoryProvider.get(),
            channelCreatorProvider.get(),
            resourceStringsProvider.get(),
            notificationLandingFetcherProvider.get());
    // Each get builds a handler with its own NotificationPoster. The messaging service reads one
    // per injection.
    this.promotionalNotificationHandlerProvider = () -> new app.promotion.PromotionalNotificationHandler(
        new app.factory.NotificationPoster(notificationManagerProvider.get()),
        notificationCreatorProvider.get(),
        schedulerProvider.get());
    // Each get builds a factory with an integer from the bindings module. The interaction activity
    // and the landing activity read it.
    this.navigationIntentFactoryProvider = () -> new navigation.NavigationIntentFactory(
        app.di.IntegerProviderFactory.provideInteger(appBindingsModule));
  }

  /** The dashboard's view model, over the content, the loyalty card, the offers and the remote config. */
  private dashboard.DashboardViewModel dashboardViewModel() {
    // Built afresh whenever the map-based factory asks for dashboard.DashboardViewModel. The
    // schedulers, strings and offers flag are read once and shared.
    SchedulerProvider schedulers = schedulerProvider.get();
    ResourceStrings strings = resourceStringsProvider.get();
    app.usecase2.BooleanUseCase offersEnabled = offersEnabledUseCaseProvider.get();
    // One instance is given both to DashboardItemsMapper and to the view model.
    app.tasks.CountTask maxAmountOfBeans = new app.usecases.AmountOfBeansUseCase(remoteConfigSourceProvider.get());
    // TemporalFilter takes LocalDateTime::now, so each filter run reads the current time rather
    // than the time this view model was built.
    app.dashboard.filter.DashboardFilter filter = new app.dashboard.filter.DashboardFilter(
        new app.dashboard.filter.TemporalFilter(java.time.LocalDateTime::now),
        new app.dashboard.filter.RequiredCapabilitiesFilter(
            new app.dashboard.filter.CapabilitiesFilter(new app.domain.factory.UnsupportedFeatureNotes())),
        new app.dashboard.filter.DashboardOffersFilter(
            new app.dashboard.filter.ObnoTiaToContentfulIdsMapper(),
            new app.dashboard.filter.DashboardCardsOffersMapper(),
            new app.dashboard.filter.DashboardFilteredSectionMapper(),
            clockProvider.get(),
            offersEnabled));
    // The store factory gets a single reducer and the same schedulers as the view model. The
    // offers filter and the view model share the one offers flag.
    return new dashboard.DashboardViewModel(
        cardRefresherProvider.get(),
        app.di.OffersSourceProviderFactory.provideOffersSource(appBindingsModule, new app.games.DeleteExpiredGameDataImpl()),
        app.di.BannerFactory.proxyProvideBanner(appBindingsModule, new app.user.UserTokenProvider(userStoreProvider.get())),
        requestContentfulSyncUseCaseProvider.get(),
        compositeAnalyticsTrackerProvider.get(),
        app.di.ProfileFactory.proxyProvideProfile(
            appBindingsModule, new app.storage.NotificationPermissionStore(appPreferencesProvider.get())),
        app.di.ProvideOffersListSourceFactory.provide(appModule, new app.games.fetch.FetchGamesForUserImpl()),
        app.di.GamesFlowSourceProviderFactory.provideGamesFlowSource(appBindingsModule, new app.games.FetchGamesForUserImpl()),
        new app.seasons.SeasonResolver(new app.enums.EnumValuesProvider().getValues()),
        app.domain.factory.RepositoryFactory.createInstance(failureProvider.get()),
        schedulers,
        strings,
        app.di.ProvideConditionFactory.provide(appModule, app.contactless.SingletonFactory.createInstance()),
        refreshVouchersUseCaseProvider.get(),
        offersEnabled,
        shareRewardsStorageProvider.get(),
        new app.storage.ShareGiftStore(appPreferencesProvider.get()),
        app.di.AcceptRewardVouchersWorkerNameFactory.provideAcceptRewardVouchersWorkerName(
            appBindingsModule, new app.offers4.WorkNameProvider(app.di.ProvideWorkerNameFactory.provide(appModule))),
        app.di.ProvideWorkInfoMapperFactory.provide(appModule, new app.di.third.WorkInfoStateMapper()),
        onboardingProviderProvider.get(),
        maxAmountOfBeans,
        new app.usecases.HomeStoreLabelUseCase(remoteConfigSourceProvider.get()),
        contentfulSyncRunnerProvider.get(),
        app.di.ProvideStringValueCacheFactory.provide(appModule, app.deeplink.FirstInstanceFactory.newInstance()),
        app.di.ProvideMarketingPreferencesUseCaseFactory.provide(
            appModule, new placeholder.EmptyContactPreferencesRepository()),
        app.di.UpdateContactPreferencesUseCaseProviderFactory.provideUpdateContactPreferencesUseCase(
            appBindingsModule, new placeholder.NoOpUseCase()),
        app.di.FeatureFlagFactory.proxyProvideFeatureFlag(appBindingsModule, new app.storage.EmptyStorageStore()),
        new app.dashboard4.DashboardStore.Factory(
            Collections.singleton(app.dashboard3.DashboardReducers.Companion.provideDashboardReducer(
                new app.dashboard4.DashboardReducer(new dashboard.CardIdExtractor()))),
            schedulers),
        dashboardSourceProvider.get(),
        app.di.DashboardItemsUseCaseProviderFactory.provideDashboardItemsUseCase(appBindingsModule,
            new app.dashboard2.DashboardItemsMapper(maxAmountOfBeans, filter, strings, new clickaction.ClickActionMapper())),
        app.di.ProvideDashboardCardsProviderFactory.provide(appModule, new app.dashboard.DeliveryCardStateProvider()),
        new factory.InitialDashboardFactory(),
        cardDataFetcherProvider.get(),
        app.di.EventFactory.proxyProvideEvent(appBindingsModule, new app.loyalty.EmptyGameDataProvider()),
        storedOffersFlowUseCaseProvider.get(),
        app.di.PromotionFactory.proxyProvidePromotion(appBindingsModule, new placeholder.UnsupportedDefaultPopupUseCase()));
  }

  /** The view models that screens ask the map-based ViewModelFactory for. */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
    // A new LinkedHashMap per call, so a caller may add entries without touching other screens'
    // factories, as the settings tab does. The values are lambdas, so no view model or dependency
    // is built until it is asked for.
    Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new LinkedHashMap<>();
    // ---- Store finder ----
    viewModels.put(StoreDetailsViewModel.class,
        () -> new StoreDetailsViewModel(compositeAnalyticsTrackerProvider.get()));
    // ---- Start ----
    viewModels.put(SplashViewModel.class, () -> new SplashViewModel(
        new FetchRemoteConfigUseCaseImpl(remoteConfigSourceProvider.get()),
        new SyncCustomDefinitionsUseCase(new FirebaseLocaleTracker(firebaseAnalyticsProvider.get())),
        contentTokenHolderProvider.get(),
        failureProvider.get(),
        intentMapperProvider.get(),
        ProvideRefreshUserMetaDataUseCaseFactory.provide(appModule, new CompleteUseCase()),
        shareRewardsStorageProvider.get(),
        settingListenerProvider.get(),
        destinationResolverProvider.get()));
    // A new WelcomeViewModel per request, with a developer mode check over the developer settings
    // current then.
    viewModels.put(WelcomeViewModel.class, () -> new WelcomeViewModel(
        compositeAnalyticsTrackerProvider.get(),
        FeatureFlagUseCaseProviderFactory.provideFeatureFlagUseCase(
            appBindingsModule, new DeveloperModeCheck(developerSettingsProvider.get())),
        ProvideActionFactory.provide(appModule, new ActionSource(contextProvider.get()))));
    // ---- Settings ----
    viewModels.put(DashboardViewModel.class, () -> new DashboardViewModel(
        dashboardIdProvider.get(),
        requestContentfulSyncUseCaseProvider.get(),
        developerSettingsProvider.get(),
        beansOnboardingStorageProvider.get(),
        new DashboardRepository(vaultProvider.get(), dashboardIdProvider.get()),
        schedulerProvider.get()));
    // ---- Home ----
    viewModels.put(app.home.vouchers.HomeViewModel.class, () -> new app.home.vouchers.HomeViewModel(
        app.di.SettingsFactory.proxyProvideSettings(appBindingsModule,
            new app.home.vouchers.GetActiveVouchersUseCaseImpl(obnoTiaRepositoryProvider.get(), clockProvider.get()))));
    // A separate key from the DashboardViewModel above: that one comes from app.devsettings2, and
    // this one from dashboard.
    viewModels.put(dashboard.DashboardViewModel.class, this::dashboardViewModel);
    // ---- Push ----
    // A notification's route code is kept in the one route storage that the splash reads.
    viewModels.put(app.promotion.LandingViewModel.class, () -> new app.promotion.LandingViewModel(
        new app.promotion.StoreScreenRouter(deeplink.AppModuleFactory.provide(), deeplinkRouteStorageProvider.get())));
    // Reads a string value cache from a new FirstInstanceFactory instance. The dashboard view
    // model builds one the same way.
    viewModels.put(app.landing.NotificationLandingViewModel.class, () -> new app.landing.NotificationLandingViewModel(
        compositeAnalyticsTrackerProvider.get(),
        app.di.ProvideStringValueCacheFactory.provide(appModule, app.deeplink.FirstInstanceFactory.newInstance()),
        coroutineContextProvider.get()));
    // ---- Onboarding ----
    viewModels.put(OnboardingViewModel.class, () -> new OnboardingViewModel(
        NotificationPreferenceManagerProviderFactory.provideNotificationPreferenceManager(
            appBindingsModule, new NoOpFlagSetter()),
        AddressFactory.proxyProvideAddress(appBindingsModule, new NotificationPromptStore(appPreferencesProvider.get())),
        beansOnboardingStorageProvider.get(),
        LimitFactory.proxyProvideLimit(appBindingsModule, new ShareGiftStore(appPreferencesProvider.get())),
        compositeAnalyticsTrackerProvider.get(),
        resourceStringsProvider.get()));
    // ---- History ----
    viewModels.put(TransactionsViewModel.class, () -> new TransactionsViewModel(
        schedulerProvider.get(),
        transactionsRepositoryProvider.get(),
        new EmptyCall(),
        compositeAnalyticsTrackerProvider.get(),
        new FilterValidTransactionsUseCase(),
        transactionListMapper()));
    // Uses NoOrdersHistoryUseCase and its own new GlobalErrorHandlerImpl, not the handler
    // provider.
    viewModels.put(OrderHistoryViewModel.class, () -> new OrderHistoryViewModel(
        new NoOrdersHistoryUseCase(),
        schedulerProvider.get(),
        compositeAnalyticsTrackerProvider.get(),
        new GlobalErrorHandlerImpl()));
    return viewModels;
  }

  private ViewModelFactory viewModelFactory() {
    // A new factory over a new map on each call, so each injection gets its own factory.
    return new ViewModelFactory(viewModelProviders());
  }

  /** One injector factory per activity, fragment and service that the app injects. */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
    // Keys are the exact classes injected. DispatchingAndroidInjector looks a target up by its
    // runtime class, so each new screen needs an entry here. Each value is a Provider of an
    // AndroidInjector.Factory: most are constructor references, and the rest are lambdas or method
    // references.
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = new LinkedHashMap<>();
    // ---- Store finder ----
    factories.put(StoreFinderFragment.class, StoreFinderFragmentInjectorFactory::new);
    factories.put(StoreDetailsActivity.class, StoreDetailsActivitySubcomponentFactory::new);
    factories.put(StoreFinderActivity.class, StoreFinderActivitySubcomponentFactory::new);
    // ---- Start ----
    factories.put(SplashActivity.class, SplashActivitySubcomponentFactory::new);
    factories.put(WelcomeActivity.class, WelcomeActivitySubcomponentFactory::new);
    // ---- Settings ----
    factories.put(ForceUpdateActivity.class, ForceUpdateSubcomponentFactory::new);
    factories.put(DevSettingsActivity.class, DevSettingsSubcomponentFactory::new);
    // The cast gives the method reference the injector factory type: injectSettingsFragment takes
    // the fragment and returns its injector.
    factories.put(SettingsFragment.class, () -> (SettingsFragmentInjectorFactory) this::injectSettingsFragment);
    // ---- Offers ----
    factories.put(HomeRewardsFragment.class, () -> (HomeRewardsFragmentInjectorFactory) this::injectHomeRewardsFragment);
    factories.put(QRCodeActivity.class, QRCodeActivitySubcomponentFactory::new);
    factories.put(OffersAboutActivity.class, OffersAboutSubcomponentFactory::new);
    // ---- Home ----
    factories.put(uk.co.renmerex.internationalapp.features.home.HomeActivity.class, HomeSubcomponentFactory::new);
    // The same cast pattern as the settings and rewards tabs, for the dashboard fragment.
    factories.put(uk.co.renmerex.dashboardmodule.dashboard.DashboardFragment.class,
        () -> (DashboardFragmentInjectorFactory) this::injectDashboardFragment);
    // ---- Push ----
    factories.put(uk.co.renmerex.internationalapp.features.notification.CexFirebaseMessagingService.class,
        CexMessagingSubcomponentFactory::new);
    factories.put(uk.co.renmerex.internationalapp.features.notification.NotificationInteractionActivity.class,
        NotificationInteractionSubcomponentFactory::new);
    factories.put(uk.co.renmerex.notificationmodule.domain.notification.landing.NotificationLandingActivity.class,
        NotificationLandingSubcomponentFactory::new);
    // ---- Onboarding ----
    factories.put(OnboardingActivity.class, OnboardingActivitySubcomponentFactory::new);
    // Here the factory ignores the fragment and returns injectOnboardingPagerFragment as the
    // injector itself. That method takes Object and casts.
    factories.put(OnboardingPagerFragment.class, () -> fragment -> this::injectOnboardingPagerFragment);
    // ---- History ----
    factories.put(PelreMexActivity.class, PelreMexActivitySubcomponentFactory::new);
    // The same pattern as the onboarding pager. The history fragments below follow it too.
    factories.put(PelreMexFragment.class, () -> fragment -> this::injectPelreMexFragment);
    factories.put(RewardsHistoryFragment.class, () -> fragment -> this::injectRewardsHistoryFragment);
    factories.put(OrderHistoryFragment.class, () -> fragment -> this::injectOrderHistoryFragment);
    return factories;
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
    // Built afresh on each call. The string-keyed map is empty, so only the class keys above are
    // matched.
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), Collections.emptyMap());
  }

  @Override
  public void inject(InternationalApp instance) {
    // Built once here and shared: the application gets it as its androidInjector, and
    // ComponentHolder keeps it for classes that inject themselves.
    DispatchingAndroidInjector<Object> androidInjector = dispatchingAndroidInjector();
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjector);
    // Must run before any class calls ComponentHolder.get(), since the lateinit property there
    // throws if it is read first.
    ComponentHolder.INSTANCE.set(androidInjector);
    instance.crashAnalyticsTracker = networkErrorReporterProvider.get();
    instance.compositeAnalyticsTracker = compositeAnalyticsTrackerProvider.get();
    // Getting the logout coordinator here builds sign-in, the silent token refresher and a session
    // clearer at the app's start.
    instance.forceLogout = logoutCoordinatorProvider.get();
    instance.schedulersProvider = schedulerProvider.get();
    instance.activityStartStopCounter = activityStartStopCounterProvider.get();
    instance.configManager = failureProvider.get();
    instance.firebaseCrashlytics = crashlyticsProvider.get();
    instance.adobeActivityLifecycle = new AdobeActivityLifecycle();
  }

  // ---- Start: subcomponents ----

  private final class SplashActivitySubcomponentFactory implements SplashActivitySubcomponent.Builder {
    /**
     * The activity passed in is unused. The returned subcomponent sets the fields when inject is
     * called.
     */
    @Override
    public SplashActivitySubcomponent create(SplashActivity instance) {
      return new SplashActivitySubcomponentImpl();
    }
  }

  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    @Override
    public void inject(SplashActivity instance) {
      instance.uxAnalytics = uxAnalyticsProvider.get();
      instance.splashNavigation = SplashModuleFactory.createInstance(instance);
      // A new ViewModelFactory per injection, over a new map.
      instance.viewModelFactory = viewModelFactory();
    }
  }

  private final class WelcomeActivitySubcomponentFactory implements WelcomeActivitySubcomponent.Builder {
    @Override
    public WelcomeActivitySubcomponent create(WelcomeActivity instance) {
      return new WelcomeActivitySubcomponentImpl();
    }
  }

  private final class WelcomeActivitySubcomponentImpl implements WelcomeActivitySubcomponent {
    @Override
    public void inject(WelcomeActivity instance) {
      instance.viewModelFactory = viewModelFactory();
      // Navigation receives sign-in, the activity, the beans-seen setting, the content-managed
      // onboarding pages and the sync use case.
      instance.navigation = WelcomeModuleFactory.createInstance(
          authFlowProvider.get(),
          instance,
          beansOnboardingStorageProvider.get(),
          onboardingPageProviderProvider.get(),
          requestContentfulSyncUseCaseProvider.get());
      instance.getOriginApp = regionHolderProvider.get();
      instance.globalErrorHandlerFactory = globalErrorHandlerFactoryProvider.get();
    }
  }

  // ---- Offers: injectors ----

  /** The rewards tab has no subcomponent of its own: its injector sets the fields directly. */
  private interface HomeRewardsFragmentInjectorFactory extends AndroidInjector.Factory<HomeRewardsFragment> {}

  /**
   * The fragment argument is unused; the returned lambda does the work when dispatched. Strings
   * are read once per injection and shared by the adapter and its title mapper.
   */
  private AndroidInjector<HomeRewardsFragment> injectHomeRewardsFragment(HomeRewardsFragment fragment) {
    return instance -> {
      ResourceStrings strings = resourceStringsProvider.get();
      // Match these calls by argument, not by setter name. setRewardsBinding takes the assisted
      // Your offers factory, setFeatureFlags the error handler factory, setNavigator the offers
      // adapter, setSession the rewards terms use case, and setTracker the error handler.
      HomeRewardsFragmentInjector.setRewardsBinding(instance, yourOffersViewModelFactoryProvider.get());
      HomeRewardsFragmentInjector.setFeatureFlags(instance, globalErrorHandlerFactoryProvider.get());
      HomeRewardsFragmentInjector.setCache(instance, new CustomTabsWarmer());
      HomeRewardsFragmentInjector.setStrings(instance, ModelFactory.createInstance());
      HomeRewardsFragmentInjector.setNavigator(instance, new YourOffersItemAdapter(
          offerIconRendererProvider.get(), schedulerProvider.get(), new VouchersTitleMapper(strings),
          new ColorProvider(contextProvider.get()), strings));
      HomeRewardsFragmentInjector.setPricing(instance, regionHolderProvider.get());
      HomeRewardsFragmentInjector.setSession(instance, rewardsTermsProvider.get());
      HomeRewardsFragmentInjector.setLocation(instance, globalErrorDisplayHelperProvider.get());
      HomeRewardsFragmentInjector.setTracker(instance, globalErrorHandlerProvider.get());
    };
  }

  private final class QRCodeActivitySubcomponentFactory implements QRCodeActivitySubcomponent.Builder {
    @Override
    public QRCodeActivitySubcomponent create(QRCodeActivity instance) {
      // The lambda injects the activity it is called with; the argument to create is unused.
      return activity -> {
        activity.viewModelFactory = offersViewModelFactoryProvider.get();
        activity.globalErrorHandlerFactory = globalErrorHandlerFactoryProvider.get();
        // A new wallet service per injection, from providers.ProviderFactory.
        activity.walletService = new providers.ProviderFactory().createService$app();
        activity.adapter = new ActiveOffersAdapter(offerIconRendererProvider.get());
        activity.globalErrorDisplayHelper = globalErrorDisplayHelperProvider.get();
        activity.uxAnalytics = uxAnalyticsProvider.get();
        activity.qrCodeNavigation = QRCodeModuleFactory.createInstance(activity);
        activity.getRewardsTermsAndConditionsUseCase = rewardsTermsProvider.get();
      };
    }
  }

  private final class OffersAboutSubcomponentFactory implements OffersAboutSubcomponent.Builder {
    @Override
    public AndroidInjector<OffersAboutActivity> create(OffersAboutActivity instance) {
      // Each injection gets a new about-screen factory, a new tab warmer and the rewards terms use
      // case.
      return activity -> {
        activity.viewModelFactory = rewardsAboutViewModelFactoryProvider.get();
        activity.chromeCustomTabSetup = new CustomTabsWarmer();
        activity.getRewardsTermsAndConditionsUseCase = rewardsTermsProvider.get();
      };
    }
  }

  // ---- Onboarding: injectors ----

  /** The onboarding screen injects nothing itself; its pager fragment gets the fields below. */
  private final class OnboardingActivitySubcomponentFactory implements OnboardingActivitySubcomponent.Builder {
    @Override
    public OnboardingActivitySubcomponent create(OnboardingActivity instance) {
      return activity -> { };
    }
  }

  /**
   * Called through the factory map with Object, hence the cast. A target of another class throws
   * ClassCastException.
   */
  private void injectOnboardingPagerFragment(Object target) {
    OnboardingPagerFragment instance = (OnboardingPagerFragment) target;
    instance.pageAdapter = new PageAdapter(instance);
    instance.viewModelFactory = viewModelFactory();
    // requireActivity throws IllegalStateException if the fragment is not attached, and the cast
    // needs an OnboardingActivity host. So injection must run once the fragment is attached to
    // that activity.
    instance.onboardingNavigation =
        OnboardingModuleFactory.createInstance((OnboardingActivity) instance.requireActivity());
  }

  // ---- Settings: subcomponents ----

  /** The settings tab has no subcomponent of its own: its injector sets the fields directly. */
  private interface SettingsFragmentInjectorFactory extends AndroidInjector.Factory<SettingsFragment> {}

  /**
   * The fragment argument is unused. The returned lambda builds a settings-only view model map on
   * each injection, and the host must be a HomeActivity.
   */
  private AndroidInjector<SettingsFragment> injectSettingsFragment(SettingsFragment fragment) {
    return instance -> {
      // The rows run from the home screen that hosts the tab.
      SettingsNavigation navigation = HomeViewModelFactory.createInstance(
          authFlowProvider.get(),
          (HomeActivity) instance.requireActivity(),
          new TermsAndConditionsUrlUseCase(remoteConfigSourceProvider.get()),
          new StringConfigUseCase(remoteConfigSourceProvider.get()),
          PrivacyPolicyUseCaseProviderFactory.providePrivacyPolicyUseCase(
              appBindingsModule, new PrivacyPolicyUrlUseCase(remoteConfigSourceProvider.get())),
          compositeAnalyticsTrackerProvider.get());
      // viewModelProviders() returns a fresh map, so adding SettingsViewModel here stays private
      // to this fragment's factory.
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = viewModelProviders();
      // The lambda captures navigation from this injection, so every SettingsViewModel this
      // factory creates shares it. Sign-out combines the scoped sign-in flow with a new session
      // clearer.
      viewModels.put(SettingsViewModel.class, () -> new SettingsViewModel(
          ProvideVersionNameFactory.provide(appModule),
          IntegerSettingProviderFactory.provideIntegerSetting(appBindingsModule),
          appBindingsModule.provideBuiltBy(),
          failureProvider.get(),
          DeviceFactory.proxyProvideDevice(
              appBindingsModule, new SignOutUseCase(authFlowProvider.get(), sessionDataClearerProvider.get())),
          schedulerProvider.get(),
          SettingsDataProviderFactory.provideSettingsDataProvider(
              appBindingsModule, new SettingsItems(resourceStringsProvider.get())),
          navigation,
          BannerFactory.proxyProvideBanner(appBindingsModule, new UserTokenProvider(userStoreProvider.get()))));
      instance.viewModelFactory = new ViewModelFactory(viewModels);
      instance.compositeAnalyticsTracker = compositeAnalyticsTrackerProvider.get();
      instance.uxAnalytics = uxAnalyticsProvider.get();
      instance.chromeCustomTabSetup = new CustomTabsWarmer();
      instance.globalErrorHandlerFactory = globalErrorHandlerFactoryProvider.get();
      instance.globalErrorDisplayHelper = globalErrorDisplayHelperProvider.get();
      instance.globalErrorHandler = globalErrorHandlerProvider.get();
    };
  }

  private final class DevSettingsSubcomponentFactory implements DevSettingsSubcomponent.Builder {
    @Override
    public DevSettingsSubcomponent create(DevSettingsActivity instance) {
      return new DevSettingsSubcomponentImpl();
    }
  }

  private final class DevSettingsSubcomponentImpl implements DevSettingsSubcomponent {
    @Override
    public void inject(DevSettingsActivity instance) {
      // A new ViewModelFactory per injection. The developer dashboard view model is among its
      // entries.
      instance.viewModelFactory = viewModelFactory();
    }
  }

  private final class ForceUpdateSubcomponentFactory implements ForceUpdateSubcomponent.Builder {
    @Override
    public ForceUpdateSubcomponent create(ForceUpdateActivity instance) {
      return new ForceUpdateSubcomponentImpl();
    }
  }

  private final class ForceUpdateSubcomponentImpl implements ForceUpdateSubcomponent {
    /**
     * The factory assigned is assisted: each update experience passed to it yields a new
     * UpdateViewModelFactory.
     */
    @Override
    public void inject(ForceUpdateActivity instance) {
      // The store listing opened is the app's own (its package name).
      instance.viewModelFactory = updateExperience -> new UpdateViewModelFactory(
          StringSettingProviderFactory.provideStringSetting(appBindingsModule),
          compositeAnalyticsTrackerProvider.get(),
          updateExperience);
    }
  }

  // ---- Store finder: injectors ----

  private final class StoreFinderFragmentInjectorFactory implements AndroidInjector.Factory<StoreFinderFragment> {
    @Override
    public AndroidInjector<StoreFinderFragment> create(StoreFinderFragment instance) {
      return new StoreFinderFragmentInjectorImpl();
    }
  }

  private final class StoreFinderFragmentInjectorImpl implements AndroidInjector<StoreFinderFragment> {
    @Override
    public void inject(StoreFinderFragment instance) {
      // Match these setters by argument. setSearchQuery takes a key from the Contentful config,
      // setMapState the permission handler, setListAdapter a location source, setBinding the UX
      // analytics, and setFilterHandler the assisted view model factory.
      StoreFinderFragmentInjector.setSearchQuery(
          instance, KeyFactory.proxyProvideKey(storeFinderModule, contentfulConfigProvider.get()));
      StoreFinderFragmentInjector.setPreferences(instance, globalErrorDisplayHelperProvider.get());
      StoreFinderFragmentInjector.setSettings(instance, globalErrorHandlerProvider.get());
      StoreFinderFragmentInjector.setCoordinator(instance, globalErrorHandlerFactoryProvider.get());
      StoreFinderFragmentInjector.setDistance(instance, ProvideGoogleMapsKeyFactory.provide(appModule));
      StoreFinderFragmentInjector.setMapState(instance, locationPermissionHandlerProvider.get());
      StoreFinderFragmentInjector.setLocator(instance, new RecentStoresAdapter());
      StoreFinderFragmentInjector.setPermissions(instance,
          OrderSheetPresenterProviderFactory.provideOrderSheetPresenter(appBindingsModule, new UnimplementedStoreSelector()));
      StoreFinderFragmentInjector.setResultsAdapter(instance, new StoreDiffCallback2());
      // Each injection gets its own location source over a new LocationUpdater.
      StoreFinderFragmentInjector.setListAdapter(instance, userLocationSourceProvider.get());
      StoreFinderFragmentInjector.setBinding(instance, uxAnalyticsProvider.get());
      StoreFinderFragmentInjector.setFilterHandler(instance, storeFinderViewModelFactoryProvider.get());
    }
  }

  /** The store finder's own screen injects nothing itself; its fragment is injected as in the home tab. */
  private final class StoreFinderActivitySubcomponentFactory implements StoreFinderActivitySubcomponent.Builder {
    @Override
    public StoreFinderActivitySubcomponent create(StoreFinderActivity instance) {
      return activity -> { };
    }
  }

  private final class StoreDetailsActivitySubcomponentFactory implements StoreDetailsActivitySubcomponent.Builder {
    @Override
    public StoreDetailsActivitySubcomponent create(StoreDetailsActivity instance) {
      return new StoreDetailsActivitySubcomponentImpl();
    }
  }

  private final class StoreDetailsActivitySubcomponentImpl implements StoreDetailsActivitySubcomponent {
    @Override
    public void inject(StoreDetailsActivity instance) {
      // A new ViewModelFactory per injection. Its map holds StoreDetailsViewModel over the shared
      // tracker.
      instance.viewModelFactory = viewModelFactory();
      instance.startCartMigration =
          OrderSheetPresenterProviderFactory.provideOrderSheetPresenter(appBindingsModule, new UnimplementedStoreSelector());
    }
  }

  // ---- Home: injectors ----

  private final class HomeSubcomponentFactory implements app.di.HomeSubcomponent.Builder {
    @Override
    public app.di.HomeSubcomponent create(uk.co.renmerex.internationalapp.features.home.HomeActivity instance) {
      // Each injection gets a new ViewModelFactory, a new offers flag and a new tab icon use case.
      return activity -> {
        activity.viewModelFactory = viewModelFactory();
        activity.isOffersEnabledUseCase = offersEnabledUseCaseProvider.get();
        activity.getLottieRewardsTabIconDrawableUseCase = new tabicon.LottieRewardsTabIconDrawableUseCase();
      };
    }
  }

  /** The dashboard has no subcomponent of its own: its injector sets the fields directly. */
  private interface DashboardFragmentInjectorFactory
      extends AndroidInjector.Factory<uk.co.renmerex.dashboardmodule.dashboard.DashboardFragment> {}

  private AndroidInjector<uk.co.renmerex.dashboardmodule.dashboard.DashboardFragment> injectDashboardFragment(
      uk.co.renmerex.dashboardmodule.dashboard.DashboardFragment fragment) {
    // The fragment must be attached to a HomeActivity and hosted in a NavHostFragment.
    // requireActivity and findNavController throw IllegalStateException otherwise, and the cast
    // throws ClassCastException for another host.
    return instance -> {
      instance.viewModelFactory = viewModelFactory();
      instance.workManager = workManagerProvider.get();
      instance.adapter = new dashboard.DashboardAdapter();
      instance.uxAnalytics = uxAnalyticsProvider.get();
      instance.chromeCustomTabSetup = new CustomTabsWarmer();
      // The cards open their screens from the home activity and its tabs' navigation.
      instance.dashboardNavigation = app.features.factory.HomeModuleFactory.createInstance(
          (uk.co.renmerex.internationalapp.features.home.HomeActivity) instance.requireActivity(),
          androidx.navigation.fragment.NavHostFragment.findNavController(instance));
      instance.globalErrorHandlerFactory = globalErrorHandlerFactoryProvider.get();
      instance.orderInFlightBannerFragmentFactory = app.di.PageSelectionListenerProviderFactory
          .providePageSelectionListener(appBindingsModule, new app.ui.fragment.FragmentCallbacks());
      instance.genericDialogFragmentFactory =
          app.di.ProvidePopupPresenterFactory.provide(appModule, new app.settings.GenericPopupHandler());
      instance.globalErrorDisplayHelper = globalErrorDisplayHelperProvider.get();
      instance.globalErrorHandler = globalErrorHandlerProvider.get();
    };
  }

  // ---- Push: injectors ----

  private final class CexMessagingSubcomponentFactory implements app.di.CexMessagingSubcomponent.Builder {
    @Override
    public AndroidInjector<uk.co.renmerex.internationalapp.features.notification.CexFirebaseMessagingService> create(
        uk.co.renmerex.internationalapp.features.notification.CexFirebaseMessagingService instance) {
      return service -> {
        // The service gets the Provider itself, not a store, so a store is built each time the
        // service asks for one.
        service.fcmTokenRepositoryProvider = fcmTokenStoreProvider;
        service.notificationHandler = promotionalNotificationHandlerProvider.get();
        service.remoteMessageMapper = new app.promotion.CexNotificationParser();
      };
    }
  }

  private final class NotificationInteractionSubcomponentFactory
      implements app.di.NotificationInteractionSubcomponent.Builder {
    @Override
    public AndroidInjector<uk.co.renmerex.internationalapp.features.notification.NotificationInteractionActivity> create(
        uk.co.renmerex.internationalapp.features.notification.NotificationInteractionActivity instance) {
      return activity -> {
        activity.viewModelFactory = viewModelFactory();
        activity.intentFactory = navigationIntentFactoryProvider.get();
      };
    }
  }

  private final class NotificationLandingSubcomponentFactory implements app.di.NotificationLandingSubcomponent.Builder {
    @Override
    public AndroidInjector<uk.co.renmerex.notificationmodule.domain.notification.landing.NotificationLandingActivity> create(
        uk.co.renmerex.notificationmodule.domain.notification.landing.NotificationLandingActivity instance) {
      return activity -> {
        activity.viewModelFactory = viewModelFactory();
        // The Glide manager and the colour provider take this activity rather than the app context
        // used elsewhere.
        activity.requestManager = ProvideGlideRequestManagerFactory.provide(appModule, activity);
        activity.colourProvider = new ColorProvider(activity);
        activity.notificationRouteIntentFactory = app.di.LandingIntentFactoryProviderFactory
            .provideLandingIntentFactory(appBindingsModule, navigationIntentFactoryProvider.get());
        activity.chromeCustomTabSetup = new CustomTabsWarmer();
      };
    }
  }

  /**
   * Static, so it only holds the Application until build hands it to the constructor. Calling
   * build before application(...) passes null.
   */
  private static final class Builder extends AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      this.application = application;
      return this;
    }

    @Override
    public AppComponent build() {
      return new DaggerAppComponent(application);
    }
  }

  // ---- History: Your rewards ----

  private final class PelreMexActivitySubcomponentFactory implements PelreMexActivitySubcomponent.Builder {
    @Override
    public PelreMexActivitySubcomponent create(PelreMexActivity instance) {
      return new PelreMexActivitySubcomponentImpl();
    }
  }

  private final class PelreMexActivitySubcomponentImpl implements PelreMexActivitySubcomponent {
    @Override
    public void inject(PelreMexActivity instance) {
      // Assisted by the history tab. Each call builds a new RewardsViewModelFactory, reading the
      // card, refresh, remote config and strings providers at that time.
      instance.viewModelFactory = historyTab -> new RewardsViewModelFactory(
          compositeAnalyticsTrackerProvider.get(),
          new GetLastRewardsUpdateTimeUseCase(
              loyaltyCardRepositoryProvider.get(), new TimeAgoFormatter(resourceStringsProvider.get()), clockProvider.get()),
          schedulerProvider.get(),
          cardDataFetcherProvider.get(),
          cardRemoverProvider.get(),
          new ActionScheduler(schedulerProvider.get()),
          new AmountOfBeansUseCase(remoteConfigSourceProvider.get()),
          regionHolderProvider.get(),
          new GetTransactionHistoryInfoTextUseCaseImpl(remoteConfigSourceProvider.get()),
          resourceStringsProvider.get(),
          historyTab);
    }
  }

  private void injectPelreMexFragment(Object target) {
    PelreMexFragment instance = (PelreMexFragment) target;
    // Assisted by the motivational header and the beans maximum. Each call builds a new factory
    // over the scoped refresh use case and card repository.
    instance.viewModelFactoryFactory = (motivationalHeader, maxBeans) -> new MotivationalHeaderViewModelFactory(
        new ZeroFlowUseCase(),
        refreshVouchersUseCaseProvider.get(),
        new MotivationalTextFactory(resourceStringsProvider.get()),
        new GetBeansUseCase(cardRepositoryProvider.get()),
        motivationalHeader,
        maxBeans,
        new BooleanConfigUseCase(remoteConfigSourceProvider.get()),
        new GlobalErrorHandlerImpl());
    instance.globalErrorHandlerFactory = globalErrorHandlerFactoryProvider.get();
    instance.globalErrorDisplayHelper = globalErrorDisplayHelperProvider.get();
    // requireActivity throws IllegalStateException unless the fragment is attached when injection
    // runs.
    instance.pelreMexNavigation = new PelreMexNavigator(instance.requireActivity());
  }

  private void injectRewardsHistoryFragment(Object target) {
    RewardsHistoryFragment instance = (RewardsHistoryFragment) target;
    instance.adapter = new RewardsHistoryAdapter();
    instance.globalErrorHandlerFactory = globalErrorHandlerFactoryProvider.get();
    instance.globalErrorDisplayHelper = globalErrorDisplayHelperProvider.get();
    instance.globalErrorHandler = globalErrorHandlerProvider.get();
    // A new ViewModelFactory whose map holds TransactionsViewModel with its own transaction list
    // mapper.
    instance.viewModelFactory = viewModelFactory();
  }

  private void injectOrderHistoryFragment(Object target) {
    OrderHistoryFragment instance = (OrderHistoryFragment) target;
    // The adapter's navigator is built on the host activity, so the fragment must be attached at
    // injection time.
    instance.orderHistoryAdapter = new OrderHistoryAdapter(new PelreMexNavigator(instance.requireActivity()));
    instance.viewModelFactory = viewModelFactory();
    instance.globalErrorDisplayHelper = globalErrorDisplayHelperProvider.get();
    instance.globalErrorHandlerFactory = globalErrorHandlerFactoryProvider.get();
  }
}
