/*
 * Dagger bindings for networking. It supplies an OkHttpClient built from the injected builder with
 * the token interceptor added. It supplies a Retrofit OffersService built on that client, Moshi
 * and the configured base URL. It also exposes GetCexRewardUseCaseImpl as YourOffersDataSource.
 */
package app.injection

import app.network.InterceptorRegistry
import app.offers2.OffersService
import app.offers4.YourOffersDataSource
import app.offers6.GetCexRewardUseCaseImpl
import app.settings.BaseUrls
import app.auth.TokenInterceptor
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
abstract class NetworkModule {
    @Module
    companion object {
        @Provides
        fun provideOkHttpClient(
            okHttpClientBuilder: OkHttpClient.Builder,
            tokenInterceptor: TokenInterceptor
        ): OkHttpClient {
            val client = okHttpClientBuilder
                .addInterceptor(tokenInterceptor)
                .build()
            // Every call to this provider appends the newly built client to the shared
            // InterceptorRegistry list before returning it.
            InterceptorRegistry.items.add(client)
            return client
        }

        @Provides
        internal fun provideOffersService(
            okHttpClient: OkHttpClient,
            moshi: Moshi,
            baseUrls: BaseUrls
        ): OffersService {
            // Retrofit's baseUrl throws IllegalArgumentException when the URL's path does not end
            // in a slash.
            return Retrofit.Builder().apply {
                addConverterFactory(MoshiConverterFactory.create(moshi))
                baseUrl(baseUrls.baseUrl)
                client(okHttpClient)
            }.build().create(OffersService::class.java)
        }

        /**
         * Hands back the injected implementation unchanged, typed as its data-source interface.
         */
        @Provides
        internal fun bindCexRewardUseCase(
            getCexRewardUseCase: GetCexRewardUseCaseImpl
        ): YourOffersDataSource {
            return getCexRewardUseCase
        }
    }
}
