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
import app.network.registry.HttpClientRegistry
import app.auth.TokenInterceptor
import app.loyalty.refresh.ForceRefreshCardUseCaseImpl
import card.CardRemover
import ci.z_2
import datetime.Clock
import dj.v_2
import enrollment.LoyaltyService
import json.StringListJsonAdapter
import nc.u_2
import uk.co.renmerex.internationalapp.data.loyalty.cache.database.LoyaltyDatabase

internal abstract class LoyaltyModule {

    companion object LoyaltyModuleProviders {

        /**
         * Callers that ask for a CardRemover receive this force-refresh implementation.
         */
        fun bindsForceRefreshCardUseCase(forceRefreshCardUseCaseImpl: ForceRefreshCardUseCaseImpl): CardRemover {
            return forceRefreshCardUseCaseImpl
        }

        fun provideLoyaltyService(
            okHttpClient: z_2,
            moshi: u_2,
            baseUrls: BaseUrls,
        ): LoyaltyService {
            // Requests go through the injected okHttpClient and resolve against
            // baseUrls.baseUrl().
            return v_2.b_2()
                .b(gj.a_2.f(moshi))
                .d(baseUrls.baseUrl())
                .g(okHttpClient)
                .e()
                .b(LoyaltyService::class.java)
        }

        fun provideLoyaltyDatabase(
            context: Context,
            moshi: u_2,
        ): LoyaltyDatabase {
            // The database file is named after the class's simple name, so renaming
            // LoyaltyDatabase points at a different file and leaves the existing data behind.
            return Room.databaseBuilder(
                context,
                LoyaltyDatabase::class.java,
                LoyaltyDatabase::class.java.simpleName,
            )
                .b(LoyaltyDatabaseMigrations.getMigration1To2())
                .f()
                .c(StringListJsonAdapter(moshi))
                .build()
        }

        fun provideLoyaltyRepository(
            loyaltyDatabase: LoyaltyDatabase,
            preferences: SharedPreferences,
            cardDataToEntityMapper: CardDataToEntityMapper,
            cardEntityToDataMapper: CardEntityToDataMapper,
            timeProvider: Clock,
        ): LoyaltyCardRepository {
            // The entity-to-data mapper comes before the data-to-entity mapper here, the reverse
            // of this method's parameter order; keep the order LoyaltyCardCache expects.
            return LoyaltyCardCache(
                loyaltyDatabase.cardDao(),
                preferences,
                cardEntityToDataMapper,
                cardDataToEntityMapper,
                timeProvider,
            )
        }

        /**
         * The same database instance is exposed as Resettable, so a reset through that type acts
         * on the loyalty database.
         */
        fun provideLoyaltyDataSource(loyaltyDatabase: LoyaltyDatabase): Resettable {
            return loyaltyDatabase
        }

        fun provideOkHttpClient(
            okHttpClientBuilder: z_2.a_2,
            tokenInterceptor: TokenInterceptor,
        ): z_2 {
            // Every client built here gets the token interceptor and is recorded in
            // HttpClientRegistry.clients().
            return okHttpClientBuilder
                .a(tokenInterceptor)
                .c()
                .also { HttpClientRegistry.clients().add(it) }
        }
    }
}
