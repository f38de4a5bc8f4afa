package app.di

import card.CardRefresher
import card.source.CardRefreshSource
import android.content.Context
import android.content.SharedPreferences
import app.campaign.IntentMapper
import app.completion.CompleteUseCase
import app.config.RemoteAppConfigRepository
import app.domain.failure.FailureProvider
import app.error.SettingListener
import app.push.FcmTokenStore
import app.push.FcmTokenStoreImpl
import app.push.FirebaseRepository
import app.push.FirebaseRepositoryImpl
import app.schedulers.DefaultSchedulerProvider
import app.schedulers.SchedulerProvider
import app.settings3.ContentTokenHolder
import app.share.ShareCodeListener
import app.storage.TokenStore
import app.tasks.NamedValue
import com.google.firebase.crashlytics.FirebaseCrashlytics
import session.FirebaseLinkResolver
import usecase.RefreshUserMetaDataUseCase

/**
 * The app-wide bindings that the Provide*Factory classes in this package call. Each part adds the
 * methods its factories call, in its own section.
 */
internal class AppModule(private val context: Context) {

    // ---- Start (issue 3): app, remote config, session, sign-in, splash ----

    fun bindAuthTokenRepository(tokenRepository: TokenStore): ContentTokenHolder = tokenRepository

    fun provideTokenPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("token_preferences", Context.MODE_PRIVATE)

    fun bindFirebaseConfigManager(impl: RemoteAppConfigRepository): FailureProvider = impl

    fun provideCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    fun bindSchedulersProvider(impl: DefaultSchedulerProvider): SchedulerProvider = impl

    fun bindDynamicLinkHandler(impl: FirebaseLinkResolver): IntentMapper = impl

    fun bindAcceptRewardVouchersWorkManager(impl: ShareCodeListener): SettingListener = impl

    fun bindRefreshUserMetaDataUseCase(impl: CompleteUseCase): RefreshUserMetaDataUseCase = impl

    fun provideVersionName(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    fun bindFcmTokenRepository(fcmTokenRepository: FcmTokenStoreImpl): FcmTokenStore = fcmTokenRepository

    fun bindDataRepository(repositoryImpl: FirebaseRepositoryImpl): FirebaseRepository = repositoryImpl

    fun bindFirebaseTokenStore(impl: app.storage.FcmTokenStore): NamedValue = impl

    // ---- History (issue 9): loyalty card ----

    fun bindRefreshCard(cardRefreshSource: CardRefreshSource): CardRefresher = cardRefreshSource
}
