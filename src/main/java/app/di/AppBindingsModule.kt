package app.di

import app.cex.CexTypeProvider
import app.time.SystemClock
import card.CardDataFetcher
import datetime.Clock
import iq.LoyaltyCardUseCase
import region.RegionHolder
import analytics.CompositeAnalyticsTracker
import analytics.UxAnalytics
import actions.Action
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import app.analytics3.UxCamAnalytics
import app.settings3.ScopedName
import app.settings3.StringSetting
import app.signout.SignOutUseCase
import app.splash.DestinationResolver
import app.storage.CardNumberStore
import app.storage.ShareRewardsCodeStore
import coroutines.CoroutineContextProvider
import coroutines.CoroutineDispatchers
import deeplink.GetDeeplinkActionUseCase
import kotlin.reflect.KClass
import tracking.Link

/**
 * The app-wide bindings that the factories in this package call. Each part adds the methods its
 * factories call, in its own section.
 */
internal class AppBindingsModule(private val application: Application) {

    // ---- Start (issue 3): app, analytics, session, splash ----

    fun provideContext(application: Application): Context = application

    fun provideAppPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    /** The activities that don't count towards the app being in the foreground. */
    fun provideActivityFilterClasses(): Array<KClass<out Activity>> = emptyArray()

    fun bindCompositeAnalyticsTracker(link: Link): CompositeAnalyticsTracker = link

    fun bindUxAnalytics(analytics: UxCamAnalytics): UxAnalytics = analytics

    /** The session recorder's app key. */
    fun provideApiKey(): String = "YOUR_UXCAM_APP_KEY"

    fun bindCoroutineContextProvider(dispatchers: CoroutineDispatchers): CoroutineContextProvider = dispatchers

    fun bindSharedPrefsCardNumberStorage(store: CardNumberStore): StringSetting = store

    fun bindSharedPrefsShareRewardsStorage(store: ShareRewardsCodeStore): ScopedName = store

    fun bindGetDeepLinkRouteUseCase(useCase: GetDeeplinkActionUseCase): DestinationResolver = useCase

    fun bindLogout(signOutUseCase: SignOutUseCase): Action = signOutUseCase

    @Suppress("DEPRECATION")
    fun provideVersionCode(): Int =
        application.packageManager.getPackageInfo(application.packageName, 0).versionCode

    fun provideSdkVersion(): Int = Build.VERSION.SDK_INT

    fun provideAppPackageName(): String = application.packageName

    // ---- History (issue 9): loyalty card, Your rewards ----

    fun bindCardChanges(loyaltyCardUseCase: LoyaltyCardUseCase): CardDataFetcher = loyaltyCardUseCase

    fun bindTimeProvider(systemClock: SystemClock): Clock = systemClock

    fun bindGetOriginApp(cexTypeProvider: CexTypeProvider): RegionHolder = cexTypeProvider
}
