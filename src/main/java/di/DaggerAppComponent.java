package di;

import adobe.AdobeActivityLifecycle;
import analytics.CompositeAnalyticsTracker;
import analytics.UxAnalytics;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.activity.factory.ActivityArrayFactory;
import app.activity.factory.ActivityStartStopCounter;
import app.analytics3.UxCamAnalytics;
import app.auth.TokenInterceptor;
import app.auth.UnauthorizedErrors;
import app.auth.b2c.AuthCallbackFactory;
import app.auth.b2c.AzureAuthManager;
import app.auth.b2c.AzureB2CImpl;
import app.auth.b2c.B2cConfig;
import app.auth.b2c.RawAuthConfigResSource;
import app.auth.b2c.SilentTokenRefresher;
import app.campaign.IntentMapper;
import app.cex.CexTypeProvider;
import app.completion.CompleteUseCase;
import app.config.RemoteAppConfigRepository;
import app.di.ActivityArrayProviderFactory;
import app.di.AppBindingsModule;
import app.di.AppComponent;
import app.di.AppModule;
import app.di.B2cConfigProviderFactory;
import app.di.CardDataFetcherFactory;
import app.di.CardNumberSettingFactory;
import app.di.ClockProviderFactory;
import app.di.ContextProviderFactory;
import app.di.CoroutineContextProviderFactory;
import app.di.IntProviderFactory;
import app.di.IntegerSettingProviderFactory;
import app.di.LinkFactory;
import app.di.PelreMexActivitySubcomponent;
import app.di.PreferencesProviderFactory;
import app.di.PriceFactory;
import app.di.ProductFactory;
import app.di.ProvideCardRefresherFactory;
import app.di.ProvideContentTokenHolderFactory;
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
import app.di.RegionHolderProviderFactory;
import app.di.RemoteConfigDefaults;
import app.di.SplashActivitySubcomponent;
import app.di.TextFactory;
import app.di.UxAnalyticsProviderFactory;
import app.di.VersionFactory;
import app.di.context.ContextComponentFactory;
import app.di.context.ResourceStrings;
import app.di2.NetworkModule;
import app.domain.failure.FailureProvider;
import app.domain.usecase.NoOrdersHistoryUseCase;
import app.enrollment.EnrollProgrammeUseCase;
import app.error.SettingListener;
import app.errors.ErrorDialogFactory;
import app.features.factory.SplashModuleFactory;
import app.firebase.FirebaseModule;
import app.flow.ZeroFlowUseCase;
import app.loyalty.di.LoyaltyModule;
import app.loyalty.mapper.BeansToStringMapper;
import app.loyalty.mapper.CardDataToEntityMapper;
import app.loyalty.mapper.CardEntityToDataMapper;
import app.loyalty.mapper.StringToBeansMapper;
import app.loyalty.refresh.ForceRefreshCardUseCaseImpl;
import app.loyalty2.LoyaltyCardRepository;
import app.mappers.BeansSizeToListMapper;
import app.network.AnalyticsInterceptor;
import app.network.crash.NetworkErrorReporter;
import app.network.crash.NetworkErrorReporterFactory;
import app.network.session.GlobalErrorDisplayManager;
import app.network.session.GlobalErrorHandlerImpl;
import app.onboarding2.FirebaseLocaleTracker;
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
import app.push.FcmTokenStore;
import app.push.FcmTokenStoreImpl;
import app.push.FirebaseRepository;
import app.push.FirebaseRepositoryImpl;
import app.remoteconfig.FirebaseRemoteConfigSource;
import app.remoteconfig.RemoteConfigSource;
import app.rewards.history.RewardsHistoryAdapter;
import app.rewards.history.RewardsHistoryFragment;
import app.rewards.history.TransactionsViewModel;
import app.rewards.motivation.MotivationalHeaderViewModelFactory;
import app.rewards2.RewardsTransactionsRepository;
import app.rewards3.PelreMexRepository;
import app.schedulers.DefaultSchedulerProvider;
import app.schedulers.SchedulerProvider;
import app.settings.BaseUrls;
import app.settings3.ContentTokenHolder;
import app.settings3.ScopedName;
import app.settings3.StringSetting;
import app.share.ShareCodeListener;
import app.splash.DestinationResolver;
import app.splash.SplashViewModel;
import app.state.OrderHistoryAdapter;
import app.state.OrderHistoryFragment;
import app.state.OrderHistoryViewModel;
import app.state2.ActionScheduler;
import app.state2.Resettable;
import app.storage.CardNumberStore;
import app.storage.PushStore;
import app.storage.ShareRewardsCodeStore;
import app.storage.TokenStore;
import app.storage.UserStore;
import app.stub.EmptyCall;
import app.tasks.NamedValue;
import app.time.SystemClock;
import app.updates.UpdateExperienceRepository;
import app.usecase.GetBeansUseCase;
import app.usecase2.RefreshVouchersUseCase;
import app.usecases.AmountOfBeansUseCase;
import app.usecases.BooleanConfigUseCase;
import app.usecases.FcmTokenProvider;
import app.usecases.FetchRemoteConfigUseCaseImpl;
import app.usecases.FlagGateway;
import app.usecases.GetTransactionHistoryInfoTextUseCaseImpl;
import app.usecases.SyncCustomDefinitionsUseCase;
import app.viewmodel.ViewModelFactory;
import auth.AuthFlow;
import card.CardDataFetcher;
import card.CardRefresher;
import card.CardRemover;
import card.source.CardRefreshSource;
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
import datetime.Clock;
import deeplink.AppModuleFactory;
import deeplink.ConfigFactory;
import deeplink.DeeplinkHandler;
import deeplink.DeeplinkRouteStorage;
import deeplink.EngineFactory;
import deeplink.WrapperFactory;
import enrollment.LoyaltyService;
import enrollment.api.EnrollProgrammeApiRepository;
import formatting2.QuantityFormatter;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import kotlin.coroutines.Continuation;
import loyalty.TransactionsRepository;
import loyaltycard.LoyaltyCardUseCaseFactory;
import navigation.PelreMexNavigation;
import okhttp3.OkHttpClient;
import orders.Order;
import pelremex.repository.PelreMexService;
import region.RegionHolder;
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
import session.FirebaseLinkResolver;
import session.LogoutCoordinator;
import session.SessionDataClearer;
import store2.ApiErrorParser;
import tracking.Link;
import uk.co.renmerex.coremodule.common.moshi.TokenContentAdapter;
import uk.co.renmerex.internationalapp.InternationalApp;
import uk.co.renmerex.internationalapp.data.loyalty.cache.database.LoyaltyDatabase;
import uk.co.renmerex.welcomemodule.splash.SplashActivity;
import uk.co.renmerex.yourrewardsmodule.ui.PelreMexActivity;
import update.experience.UpdateExperienceConfigParser;
import update.experience.UpdateExperienceMapper;

/**
 * The app's component, written by hand in the style of Dagger's generated code: providers are
 * chained over the factories in app/di (and the parts' own factories), scoped ones wrapped in
 * DoubleCheck. It injects the Application and hands each activity, fragment and service its
 * injector through the DispatchingAndroidInjector that BaseActivity / BaseFragment use.
 *
 * <p>Each part has its own sections, marked "---- Part (issue N)":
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
  private final Application application;

  private final AppModule appModule;

  private final AppBindingsModule appBindingsModule;

  private final FirebaseModule firebaseModule = new FirebaseModule();

  private final RemoteConfigDefaults remoteConfigDefaults = new RemoteConfigDefaults();

  // ---- Network (issue 4) ----

  Provider<Moshi> moshiProvider;

  /** The enrolment call after sign-up; see initializeNetwork. */
  Provider<EnrollProgrammeApiRepository> enrollProgrammeApiRepositoryProvider;

  // ---- Loyalty card (issue 9) ----

  /** The card refresh that sign-in forces; see initializeLoyaltyCard. */
  Provider<CardRemover> cardRemoverProvider;

  Provider<LoyaltyDatabase> loyaltyDatabaseProvider;

  Provider<Clock> clockProvider;

  Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider;

  /** The loyalty API's client: the app's interceptors and the auth token. */
  Provider<OkHttpClient> loyaltyHttpClientProvider;

  Provider<BaseUrls> baseUrlsProvider;

  /** Enrolment (POST /loyalty/beans), for the network part's EnrollProgrammeApiRepositoryImpl. */
  Provider<LoyaltyService> loyaltyServiceProvider;

  Provider<PelreMexService> pelreMexServiceProvider;

  Provider<PelreMexRepository> pelreMexRepositoryProvider;

  /** The cached card as it changes, for the dashboard and Your rewards. */
  Provider<CardDataFetcher> cardDataFetcherProvider;

  /** Fetches the card again once the cached one has expired, for the dashboard. */
  Provider<CardRefresher> cardRefresherProvider;

  Provider<TransactionsRepository> transactionsRepositoryProvider;

  // ---- Start (issue 3): app, analytics, remote config, session, sign-in, splash ----

  Provider<Application> applicationProvider;

  Provider<Context> contextProvider;

  Provider<SharedPreferences> appPreferencesProvider;

  Provider<SharedPreferences> tokenPreferencesProvider;

  Provider<FirebaseCrashlytics> crashlyticsProvider;

  Provider<NetworkErrorReporter> networkErrorReporterProvider;

  Provider<SchedulerProvider> schedulerProvider;

  Provider<CoroutineContextProvider> coroutineContextProvider;

  Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  Provider<UxCamAnalytics> uxCamAnalyticsProvider;

  Provider<UxAnalytics> uxAnalyticsProvider;

  Provider<Link> linkProvider;

  Provider<CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider;

  Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  Provider<RemoteConfigSource> remoteConfigSourceProvider;

  Provider<RemoteAppConfigRepository> remoteAppConfigRepositoryProvider;

  Provider<FailureProvider> failureProvider;

  Provider<ActivityStartStopCounter> activityStartStopCounterProvider;

  Provider<ContentTokenHolder> contentTokenHolderProvider;

  Provider<UnauthorizedErrors> unauthorizedErrorsProvider;

  Provider<UserStore> userStoreProvider;

  Provider<PushStore> pushStoreProvider;

  Provider<StringSetting> cardNumberSettingProvider;

  Provider<B2cConfig> b2cConfigProvider;

  Provider<SilentTokenRefresher> silentTokenRefresherProvider;

  Provider<FcmTokenStore> fcmTokenStoreProvider;

  Provider<AuthFlow> authFlowProvider;

  Provider<Set<Resettable>> clearableStoragesProvider;

  Provider<SessionDataClearer> sessionDataClearerProvider;

  Provider<LogoutCoordinator> logoutCoordinatorProvider;

  Provider<DeeplinkRouteStorage> deeplinkRouteStorageProvider;

  Provider<DestinationResolver> destinationResolverProvider;

  Provider<IntentMapper> intentMapperProvider;

  Provider<ScopedName> shareRewardsStorageProvider;

  Provider<SettingListener> settingListenerProvider;

  private DaggerAppComponent(Application application) {
    this.application = application;
    this.appModule = new AppModule(application);
    this.appBindingsModule = new AppBindingsModule(application);
    initializeNetwork();
    initializeLoyaltyCard();
    initializeStart();
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // ---- Network (issue 4) ----

  private void initializeNetwork() {
    this.moshiProvider = DoubleCheck.provider(NetworkModule.INSTANCE::provideMoshi);
    // LoyaltyService, which EnrollProgrammeApiRepositoryImpl calls, is built by LoyaltyModule
    // (issue 9). Until it is in the build, enrolment answers "not enrolled", which sign-up logs
    // and goes on from.
    this.enrollProgrammeApiRepositoryProvider = () -> new EnrollProgrammeApiRepository() {
      @Override
      public Object enrollProgramme(Continuation<? super Boolean> continuation) {
        return Boolean.FALSE;
      }
    };
  }

  // ---- Loyalty card (issue 9) ----

  private void initializeLoyaltyCard() {
    // Start's providers are assigned after this section, so they are read when asked for.
    this.loyaltyDatabaseProvider = DoubleCheck.provider(() -> LoyaltyModule.LoyaltyModuleProviders
        .provideLoyaltyDatabase(contextProvider.get(), moshiProvider.get()));
    this.clockProvider = ClockProviderFactory.create(appBindingsModule, SystemClock::new);
    this.loyaltyCardRepositoryProvider = DoubleCheck.provider(() -> LoyaltyModule.LoyaltyModuleProviders
        .provideLoyaltyRepository(
            loyaltyDatabaseProvider.get(),
            appPreferencesProvider.get(),
            new CardDataToEntityMapper(new BeansToStringMapper()),
            new CardEntityToDataMapper(new StringToBeansMapper()),
            clockProvider.get()));
    this.loyaltyHttpClientProvider = DoubleCheck.provider(() -> LoyaltyModule.LoyaltyModuleProviders
        .provideOkHttpClient(
            NetworkModule.INSTANCE.provideHttpClientBuilder(
                NetworkModule.INSTANCE.provideConnectivityInterceptor(
                    NetworkModule.INSTANCE.provideNetworkConnectivityManager(contextProvider.get())),
                new AnalyticsInterceptor(networkErrorReporterProvider.get())),
            new TokenInterceptor(
                contentTokenHolderProvider.get(),
                silentTokenRefresherProvider.get(),
                unauthorizedErrorsProvider.get())));
    this.baseUrlsProvider = () -> new BaseUrls(contextProvider.get());
    this.loyaltyServiceProvider = DoubleCheck.provider(() -> LoyaltyModule.LoyaltyModuleProviders
        .provideLoyaltyService(loyaltyHttpClientProvider.get(), moshiProvider.get(), baseUrlsProvider.get()));
    this.pelreMexServiceProvider = DoubleCheck.provider(() -> app.network2.NetworkModule.Companion
        .providePelreMexService(loyaltyHttpClientProvider.get(), moshiProvider.get(), baseUrlsProvider.get()));
    Provider<pelremex.repository.PelreMexRepository> pelreMexApiProvider = () ->
        new pelremex.repository.PelreMexRepository(pelreMexServiceProvider.get(), new ApiErrorParser(moshiProvider.get()));
    this.pelreMexRepositoryProvider = DoubleCheck.provider(() -> new PelreMexRepository(
        loyaltyCardRepositoryProvider.get(), pelreMexApiProvider.get(), new BeansSizeToListMapper()));
    // Sign-in is built at the app's start; the refresh it holds builds the loyalty API's client
    // when it first runs, so the base URL setting is read then.
    this.cardRemoverProvider = () -> () -> LoyaltyModule.LoyaltyModuleProviders.bindsForceRefreshCardUseCase(
        new ForceRefreshCardUseCaseImpl(pelreMexRepositoryProvider.get(), cardNumberSettingProvider.get())).execute();
    this.cardDataFetcherProvider = CardDataFetcherFactory.create(
        appBindingsModule, LoyaltyCardUseCaseFactory.create(pelreMexRepositoryProvider));
    this.cardRefresherProvider = ProvideCardRefresherFactory.create(
        appModule, () -> new CardRefreshSource(pelreMexRepositoryProvider.get(), cardNumberSettingProvider.get()));
    this.transactionsRepositoryProvider = DoubleCheck.provider(() -> {
      BeansToPointListMapper beansToPoints = new BeansToPointListMapper();
      return new RewardsTransactionsRepository(
          new RewardHistoryToTransactionsMapper(
              new EarnedBeansAndRedeemedVouchersMapper(new VoucherRedeemedToUsedVoucherMapper(), beansToPoints),
              new BonusBeansToTransactionMapper(new BeansTypeToTransactionTypeMapper(), beansToPoints),
              new VouchersToTransactionMapper()),
          pelreMexApiProvider.get());
    });
  }

  /** The strings of Your rewards, read from the app's resources. */
  private ResourceStrings resourceStrings() {
    return ContextComponentFactory.newInstance(contextProvider.get());
  }

  private RegionHolder regionHolder() {
    return RegionHolderProviderFactory.provideRegionHolder(appBindingsModule, new CexTypeProvider());
  }

  /** Icon, label and amount of each transaction, under a heading for each day. */
  private TransactionListMapper transactionListMapper() {
    ResourceStrings strings = resourceStrings();
    QuantityFormatter quantityFormatter = new QuantityFormatter(strings);
    IconDrawableResMapper iconMapper = new IconDrawableResMapper();
    TransactionLabelMapper labelMapper = new TransactionLabelMapper(strings);
    TransactionToBoldTextMapper amountMapper = new TransactionToBoldTextMapper(
        strings,
        new BeansFormatter(quantityFormatter),
        new PointsFormatter(quantityFormatter),
        new FreeDrinksFormatter(quantityFormatter, regionHolder()));
    return new TransactionListMapper(
        new TransactionToPointsHistoryItemMapper(
            new TransactionToHistoryItemMapper(iconMapper, labelMapper, amountMapper),
            new TransactionToSimpleItemMapper(iconMapper, labelMapper, amountMapper)),
        new TransactionToSectionMapper());
  }

  // ---- Start (issue 3) ----

  private void initializeStart() {
    this.applicationProvider = InstanceFactory.create(application);
    this.contextProvider = ContextProviderFactory.create(appBindingsModule, applicationProvider);
    this.appPreferencesProvider =
        DoubleCheck.provider(PreferencesProviderFactory.create(appBindingsModule, contextProvider));
    this.tokenPreferencesProvider =
        DoubleCheck.provider(ProvideSharedPreferencesFactory.create(appModule, contextProvider));
    this.crashlyticsProvider = ProvideCrashlyticsFactory.create(appModule);
    this.networkErrorReporterProvider =
        DoubleCheck.provider(NetworkErrorReporterFactory.create(crashlyticsProvider));
    this.schedulerProvider = DoubleCheck.provider(
        ProvideSchedulerProviderFactory.create(appModule, DefaultSchedulerProvider::new));
    this.coroutineContextProvider =
        CoroutineContextProviderFactory.create(appBindingsModule, CoroutineDispatchers::new);

    // Analytics
    this.firebaseAnalyticsProvider = DoubleCheck.provider(firebaseModule::provideAnalytics);
    this.uxCamAnalyticsProvider = DoubleCheck.provider(() -> new UxCamAnalytics(
        TextFactory.proxyProvideText(appBindingsModule), crashlyticsProvider.get()));
    this.uxAnalyticsProvider = UxAnalyticsProviderFactory.create(appBindingsModule, uxCamAnalyticsProvider);
    this.linkProvider = DoubleCheck.provider(
        () -> new Link(firebaseAnalyticsProvider.get(), uxCamAnalyticsProvider.get()));
    this.compositeAnalyticsTrackerProvider = LinkFactory.create(appBindingsModule, linkProvider);

    // Remote config
    this.firebaseRemoteConfigProvider = DoubleCheck.provider(() -> firebaseModule.provideRemoteConfig(
        VersionFactory.proxyProvideVersion(remoteConfigDefaults)));
    this.remoteConfigSourceProvider = DoubleCheck.provider(() -> new FirebaseRemoteConfigSource(
        firebaseRemoteConfigProvider.get(),
        new UpdateExperienceRepository(
            new UpdateExperienceMapper(
                IntegerSettingProviderFactory.provideIntegerSetting(appBindingsModule),
                IntProviderFactory.provideInt(appBindingsModule)),
            new UpdateExperienceConfigParser())));
    this.remoteAppConfigRepositoryProvider = DoubleCheck.provider(() -> new RemoteAppConfigRepository(
        firebaseRemoteConfigProvider.get(), remoteConfigSourceProvider.get()));
    this.failureProvider = ProvideFailureProviderFactory.create(appModule, remoteAppConfigRepositoryProvider);
    this.activityStartStopCounterProvider = DoubleCheck.provider(
        ActivityArrayFactory.create(ActivityArrayProviderFactory.create(appBindingsModule)));

    // Session and sign-in
    this.contentTokenHolderProvider = DoubleCheck.provider(ProvideContentTokenHolderFactory.create(
        appModule,
        () -> new TokenStore(tokenPreferencesProvider.get(), new TokenContentAdapter(moshiProvider.get()))));
    this.unauthorizedErrorsProvider = DoubleCheck.provider(UnauthorizedErrors::new);
    this.userStoreProvider = () -> new UserStore(appPreferencesProvider.get());
    this.pushStoreProvider = () -> new PushStore(appPreferencesProvider.get());
    this.cardNumberSettingProvider = CardNumberSettingFactory.create(
        appBindingsModule, () -> new CardNumberStore(appPreferencesProvider.get()));
    this.b2cConfigProvider = B2cConfigProviderFactory.create();
    this.silentTokenRefresherProvider = DoubleCheck.provider(() -> new AzureAuthManager(
        contextProvider.get(),
        contentTokenHolderProvider.get(),
        unauthorizedErrorsProvider.get(),
        b2cConfigProvider.get(),
        new RawAuthConfigResSource()));
    Provider<NamedValue> fcmTokenValueProvider = ProvideNamedValueFactory.create(
        appModule, () -> new app.storage.FcmTokenStore(appPreferencesProvider.get()));
    Provider<FirebaseRepository> firebaseRepositoryProvider = ProvideFirebaseRepositoryFactory.create(
        appModule,
        () -> new FirebaseRepositoryImpl(
            contextProvider.get(),
            fcmTokenValueProvider.get(),
            NetworkModule.INSTANCE.provideNetworkConnectivityManager(contextProvider.get())));
    this.fcmTokenStoreProvider = ProvideFcmTokenRepositoryFactory.create(
        appModule,
        () -> new FcmTokenStoreImpl(fcmTokenValueProvider.get(), firebaseRepositoryProvider.get()));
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
    // The stores that sign-out and the forced logout clear. Each part adds its stores here as
    // they come into the build (PluginSetFactory names the full set).
    this.clearableStoragesProvider = () -> {
      Set<Resettable> storages = new LinkedHashSet<>();
      storages.add(userStoreProvider.get());
      storages.add(pushStoreProvider.get());
      storages.add(new ShareRewardsCodeStore(appPreferencesProvider.get()));
      return Collections.unmodifiableSet(storages);
    };
    this.sessionDataClearerProvider = () -> new SessionDataClearer(
        contentTokenHolderProvider.get(), clearableStoragesProvider.get(), schedulerProvider.get());
    this.logoutCoordinatorProvider = DoubleCheck.provider(() -> new LogoutCoordinator(
        unauthorizedErrorsProvider.get(), sessionDataClearerProvider.get(), authFlowProvider.get()));

    // Splash
    this.deeplinkRouteStorageProvider = DoubleCheck.provider(ConfigFactory.create());
    this.destinationResolverProvider = ProductFactory.create(
        appBindingsModule, WrapperFactory.create(deeplinkRouteStorageProvider));
    Provider<DeeplinkHandler> deeplinkHandlerProvider =
        EngineFactory.create(AppModuleFactory.create(), deeplinkRouteStorageProvider);
    this.intentMapperProvider = ProvideIntentMapperFactory.create(
        appModule, () -> new FirebaseLinkResolver(deeplinkHandlerProvider.get()));
    this.shareRewardsStorageProvider = PriceFactory.create(
        appBindingsModule, () -> new ShareRewardsCodeStore(appPreferencesProvider.get()));
    this.settingListenerProvider = ProvideSettingListenerFactory.create(appModule, ShareCodeListener::new);
  }

  /** The view models that screens ask the map-based ViewModelFactory for. */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
    Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new LinkedHashMap<>();
    // ---- Start (issue 3) ----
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
    // ---- History (issue 9) ----
    viewModels.put(TransactionsViewModel.class, () -> new TransactionsViewModel(
        schedulerProvider.get(),
        transactionsRepositoryProvider.get(),
        new EmptyCall(),
        compositeAnalyticsTrackerProvider.get(),
        new FilterValidTransactionsUseCase(),
        transactionListMapper()));
    viewModels.put(OrderHistoryViewModel.class, () -> new OrderHistoryViewModel(
        new NoOrdersHistoryUseCase(),
        schedulerProvider.get(),
        compositeAnalyticsTrackerProvider.get(),
        new GlobalErrorHandlerImpl()));
    return viewModels;
  }

  private ViewModelProvider.Factory viewModelFactory() {
    return new ViewModelFactory(viewModelProviders());
  }

  /** One injector factory per activity, fragment and service that the app injects. */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = new LinkedHashMap<>();
    // ---- Start (issue 3) ----
    factories.put(SplashActivity.class, SplashActivitySubcomponentFactory::new);
    // ---- History (issue 9) ----
    factories.put(PelreMexActivity.class, PelreMexActivitySubcomponentFactory::new);
    factories.put(PelreMexFragment.class, () -> fragment -> this::injectPelreMexFragment);
    factories.put(RewardsHistoryFragment.class, () -> fragment -> this::injectRewardsHistoryFragment);
    factories.put(OrderHistoryFragment.class, () -> fragment -> this::injectOrderHistoryFragment);
    return factories;
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), Collections.emptyMap());
  }

  @Override
  public void inject(InternationalApp instance) {
    DispatchingAndroidInjector<Object> androidInjector = dispatchingAndroidInjector();
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjector);
    ComponentHolder.INSTANCE.set(androidInjector);
    instance.crashAnalyticsTracker = networkErrorReporterProvider.get();
    instance.compositeAnalyticsTracker = compositeAnalyticsTrackerProvider.get();
    instance.forceLogout = logoutCoordinatorProvider.get();
    instance.schedulersProvider = schedulerProvider.get();
    instance.activityStartStopCounter = activityStartStopCounterProvider.get();
    instance.configManager = failureProvider.get();
    instance.firebaseCrashlytics = crashlyticsProvider.get();
    instance.adobeActivityLifecycle = new AdobeActivityLifecycle();
  }

  // ---- Start (issue 3): subcomponents ----

  private final class SplashActivitySubcomponentFactory implements SplashActivitySubcomponent.Builder {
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
      instance.viewModelFactory = viewModelFactory();
    }
  }

  // ---- History (issue 9): Your rewards ----

  private final class PelreMexActivitySubcomponentFactory implements PelreMexActivitySubcomponent.Builder {
    @Override
    public PelreMexActivitySubcomponent create(PelreMexActivity instance) {
      return new PelreMexActivitySubcomponentImpl();
    }
  }

  private final class PelreMexActivitySubcomponentImpl implements PelreMexActivitySubcomponent {
    @Override
    public void inject(PelreMexActivity instance) {
      instance.viewModelFactory = historyTab -> new RewardsViewModelFactory(
          compositeAnalyticsTrackerProvider.get(),
          new GetLastRewardsUpdateTimeUseCase(
              loyaltyCardRepositoryProvider.get(), new TimeAgoFormatter(resourceStrings()), clockProvider.get()),
          schedulerProvider.get(),
          cardDataFetcherProvider.get(),
          cardRemoverProvider.get(),
          new ActionScheduler(schedulerProvider.get()),
          new AmountOfBeansUseCase(remoteConfigSourceProvider.get()),
          regionHolder(),
          new GetTransactionHistoryInfoTextUseCaseImpl(remoteConfigSourceProvider.get()),
          resourceStrings(),
          historyTab);
    }
  }

  private void injectPelreMexFragment(Object target) {
    PelreMexFragment instance = (PelreMexFragment) target;
    instance.viewModelFactoryFactory = (motivationalHeader, maxBeans) -> new MotivationalHeaderViewModelFactory(
        new ZeroFlowUseCase(),
        refreshVouchersUseCase(),
        new MotivationalTextFactory(resourceStrings()),
        new GetBeansUseCase(pelreMexRepositoryProvider.get()),
        motivationalHeader,
        maxBeans,
        new BooleanConfigUseCase(remoteConfigSourceProvider.get()),
        new GlobalErrorHandlerImpl());
    instance.globalErrorHandlerFactory = new ErrorDialogFactory(contextProvider.get());
    instance.globalErrorDisplayHelper = new GlobalErrorDisplayManager();
    instance.pelreMexNavigation = pelreMexNavigation();
  }

  private void injectRewardsHistoryFragment(Object target) {
    RewardsHistoryFragment instance = (RewardsHistoryFragment) target;
    instance.adapter = new RewardsHistoryAdapter();
    instance.globalErrorHandlerFactory = new ErrorDialogFactory(contextProvider.get());
    instance.globalErrorDisplayHelper = new GlobalErrorDisplayManager();
    instance.globalErrorHandler = new GlobalErrorHandlerImpl();
    instance.viewModelFactory = viewModelFactory();
  }

  private void injectOrderHistoryFragment(Object target) {
    OrderHistoryFragment instance = (OrderHistoryFragment) target;
    instance.orderHistoryAdapter = new OrderHistoryAdapter(pelreMexNavigation());
    instance.viewModelFactory = viewModelFactory();
    instance.globalErrorDisplayHelper = new GlobalErrorDisplayManager();
    instance.globalErrorHandlerFactory = new ErrorDialogFactory(contextProvider.get());
  }

  /**
   * Where Your rewards leads. The rewards tab that the free-drinks button opens is HomeActivity's
   * (home, issue 7), and this app has no order details screen; until HomeActivity is in the build,
   * both stay on Your rewards.
   */
  private PelreMexNavigation pelreMexNavigation() {
    return new PelreMexNavigation() {
      @Override
      public void openFreeDrinks() {}

      @Override
      public void openOrder(Order order, boolean isFirst, String source) {}
    };
  }

  /**
   * The offers refresh that the beans header asks for on each resume. RequestRefreshOffersUseCaseImpl
   * joins with the offers part (issue 8); until it is in the build, the refresh does nothing.
   */
  private RefreshVouchersUseCase refreshVouchersUseCase() {
    return (refreshVouchersOnly, continuation) -> kotlin.Unit.INSTANCE;
  }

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
}
