/*
 * Provides the loyalty feature's networking, Room database and card repository from injected
 * dependencies. The OkHttpClient built with the token interceptor backs the Retrofit
 * LoyaltyService, and the Room LoyaltyDatabase supplies the card DAO to LoyaltyCardCache and is
 * also exposed as a Resettable. Two providers just return their argument under another interface
 * type.
 */
package app.loyalty.di

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import app.loyalty.mapper.CardDataToEntityMapper
import app.loyalty.mapper.CardEntityToDataMapper
import app.loyalty2.LoyaltyCardRepository
import app.loyalty3.LoyaltyCardCache
import app.state2.Resettable
import app.database.LoyaltyDatabaseMigrations
import app.settings.BaseUrls
import app.network.InterceptorRegistry
import app.auth.TokenInterceptor
import app.loyalty.refresh.ForceRefreshCardUseCaseImpl
import card.CardRemover
import datetime.Clock
import enrollment.LoyaltyService
import json.StringListJsonAdapter
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import uk.co.renmerex.internationalapp.data.loyalty.cache.database.LoyaltyDatabase

internal abstract class LoyaltyModule {

    companion object LoyaltyModuleProviders {

        /**
         * Returns the same ForceRefreshCardUseCaseImpl instance typed as CardRemover, so anything
         * asking for a CardRemover gets this implementation.
         */
        fun bindsForceRefreshCardUseCase(forceRefreshCardUseCaseImpl: ForceRefreshCardUseCaseImpl): CardRemover {
            return forceRefreshCardUseCaseImpl
        }

        fun provideLoyaltyService(
            okHttpClient: OkHttpClient,
            moshi: Moshi,
            baseUrls: BaseUrls,
        ): LoyaltyService {
            // Requests go through the injected okHttpClient and resolve against
            // baseUrls.baseUrl.
            return Retrofit.Builder()
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl(baseUrls.baseUrl)
                .client(okHttpClient)
                .build()
                .create(LoyaltyService::class.java)
        }

        fun provideLoyaltyDatabase(
            context: Context,
            moshi: Moshi,
        ): LoyaltyDatabase {
            // The database file is named after the class's simple name. The migration from version
            // 1 to 2 runs when it applies; for any other version gap, Room drops and recreates the
            // tables, so cached cards are lost. Moshi backs the string-list type converter.
            return Room.databaseBuilder(
                context,
                LoyaltyDatabase::class.java,
                LoyaltyDatabase::class.java.simpleName,
            )
                .addMigrations(LoyaltyDatabaseMigrations.getMigration1To2())
                .fallbackToDestructiveMigration()
                .addTypeConverter(StringListJsonAdapter(moshi))
                .build()
        }

        fun provideLoyaltyRepository(
            loyaltyDatabase: LoyaltyDatabase,
            preferences: SharedPreferences,
            cardDataToEntityMapper: CardDataToEntityMapper,
            cardEntityToDataMapper: CardEntityToDataMapper,
            timeProvider: Clock,
        ): LoyaltyCardRepository {
            // Arguments are positional, and the entity-to-data mapper goes before the
            // data-to-entity mapper, which is the reverse of this function's parameter order.
            return LoyaltyCardCache(
                loyaltyDatabase.cardDao(),
                preferences,
                cardEntityToDataMapper,
                cardDataToEntityMapper,
                timeProvider,
            )
        }

        /**
         * The database itself is returned as the Resettable, so a reset through this binding acts
         * on the loyalty database.
         */
        fun provideLoyaltyDataSource(loyaltyDatabase: LoyaltyDatabase): Resettable {
            return loyaltyDatabase
        }

        fun provideOkHttpClient(
            okHttpClientBuilder: OkHttpClient.Builder,
            tokenInterceptor: TokenInterceptor,
        ): OkHttpClient {
            // Every client built here gets the token interceptor and is recorded in
            // InterceptorRegistry.items.
            return okHttpClientBuilder
                .addInterceptor(tokenInterceptor)
                .build()
                .also { InterceptorRegistry.items.add(it) }
        }
    }
}
