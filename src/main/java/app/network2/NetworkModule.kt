/*
 * Builds the PelreMex API client: an OkHttpClient with the token interceptor, then a Retrofit
 * service that uses Moshi for JSON and the configured base URL. Passing the client built here into
 * providePelreMexService sends service requests through the token interceptor.
 */
package app.network2

import app.auth.TokenInterceptor
import app.network.InterceptorRegistry
import app.settings.BaseUrls
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import pelremex.repository.PelreMexService

public abstract class NetworkModule {

  public companion object {

    fun provideOkHttpClient(okHttpClientBuilder: OkHttpClient.Builder, tokenInterceptor: TokenInterceptor): OkHttpClient {
        val client: OkHttpClient = okHttpClientBuilder.addInterceptor(tokenInterceptor).build()
        // The built client is also recorded in InterceptorRegistry.items before it is returned.
        InterceptorRegistry.items.add(client)
        return client
    }

    fun providePelreMexService(okHttpClient: OkHttpClient, moshi: Moshi, baseUrls: BaseUrls): PelreMexService {
        return Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(baseUrls.baseUrl)
            .client(okHttpClient)
            .build()
            .create(PelreMexService::class.java)
    }
  }
}
